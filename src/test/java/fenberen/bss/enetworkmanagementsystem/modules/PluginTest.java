/*
 * Checks the plug-in's identity and what it declares to the host: class, type, jar and name, a
 * sensor and counter bound to its core, its three settings and its counter templates. Templates
 * are cross-checked against the property load, so each template's query must select one property
 * that setQueryAndParams also reads. Discovery must give a new plug-in object bound to the same
 * core.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.veraxsystems.eNetworkManagementSystem.core.dto.CounterTemplateDTO;
import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectSpecificDataDTO;
import com.veraxsystems.eNetworkManagementSystem.enums.CounterCategoryEnum;

import fenberen.bss.enetworkmanagementsystem.modules.counter.NETFrameworkCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class PluginTest extends HostFixture {

	@Test
	public void loadsWithItsIdentityAndRegistersItsProbesWithTheCore() {
		assertTrue(NETFramework.pluginInitialize());
		assertEquals("fenberen.bss.enetworkmanagementsystem.modules.NETFramework", plugin.getDeviceClass());
		assertEquals("NETFramework", plugin.getDeviceType());
		assertEquals("netframework-module.jar", plugin.getJarFile());
		assertEquals(".NET Framework", plugin.getPluginName());
		assertSame(core, sensor().getCoreReference());
		assertSame(core, counter().getCoreReference());
		// A plug-in built with the no-argument constructor still registers its counter.
		assertNotNull(new NETFramework().getCounterManager().get(CounterCategoryEnum.APPLICATION_COUNTERS.getToken(), NETFrameworkCounter.getName()));
		assertTrue(NETFramework.pluginFinalize());
	}

	@Test
	public void declaresHostUserAndMaskedPassword() {
		List<String> declared = new ArrayList<String>();
		for (ManagedObjectSpecificDataDTO setting : plugin.getMoSpecificData()) {
			declared.add(setting.getDataOrder() + " " + setting.getName() + " " + setting.getCode() + " " + setting.getValue() + " " + setting.isDisplayAsPassword());
		}
		// Each entry is order, name, code, value and the masked flag. User and password start
		// empty, leaving two spaces where the value goes, while host starts as the %IP%
		// placeholder.
		assertEquals(Arrays.asList("1 Host host %IP% false", "2 User user  false", "3 Password password  true"), declared);
	}

	@Test
	public void offers116TemplatesEachAWmiQueryOnTheGlobalInstance() {
		Collection<CounterTemplateDTO> templates = plugin.getDeviceCounterTemplatesV2();
		assertEquals(116, templates.size());
		Set<String> queries = new HashSet<String>();
		for (CounterTemplateDTO template : templates) {
			assertEquals(".NET Framework Counter", template.getCounterType());
			assertEquals("_Global_", template.getParams().get("applicationName"));
			assertTrue(template.getName(), template.getDescription().length() > 0);
			queries.add(template.getParams().get("query"));
		}
		// The count equals the template count, so no two templates share a query.
		assertEquals(116, queries.size());
		assertNull(plugin.getCommonCounterTemplatesV2());
	}

	@Test
	public void everyTemplateQueriesAClassAndPropertyThatThePropertyLoadReads() {
		Set<String> read = new HashSet<String>();
		for (Map.Entry<String, String[]> group : queriedClasses().entrySet()) {
			for (String property : group.getValue()) {
				// Builds every query the load stands for, one per property in each class group, in
				// the same form as template queries, e.g. SELECT AllocatedBytesPersec FROM the
				// NETCLRMemory class.
				read.add("SELECT " + property + " FROM " + group.getKey());
			}
		}
		for (CounterTemplateDTO template : plugin.getDeviceCounterTemplatesV2()) {
			String query = template.getParams().get("query");
			assertTrue(query, read.contains(query));
		}
	}

	@Test
	public void discoversADeviceBoundToTheSameCore() {
		NETFramework discovered = plugin.discoverDevice("win1");
		// discoverDevice must return a fresh instance, not the plug-in itself, though it shares
		// the core.
		assertNotSame(plugin, discovered);
		assertSame(core, discovered.getCoreReference());
		assertEquals(plugin.getDeviceType(), discovered.getDeviceType());
		NETFrameworkCounter counter = (NETFrameworkCounter) discovered.getCounterManager().get(CounterCategoryEnum.APPLICATION_COUNTERS.getToken(), NETFrameworkCounter.getName());
		assertSame(core, counter.getCoreReference());
	}
}
