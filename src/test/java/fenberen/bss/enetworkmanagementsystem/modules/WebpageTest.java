/*
 * Checks that the action fills a URL placeholder with the .NET version found among the managed
 * object's properties, loaded through the module service. A version of three or more parts becomes
 * two parts; one of fewer parts goes in whole. With no version row the action throws.
 */
package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.core.service.ModuleService;

import fenberen.bss.enetworkmanagementsystem.modules.action.OpenWebpageForDotNETVersion;

import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

public class WebpageTest extends HostFixture {
	private static final String URL = "https://msdn.microsoft.com/library/system.gc(v=vs%V%).aspx";

	@Test
	public void putsTheTwoPartVersionOfThePropertyLoadIntoTheUrl() {
		ManagedObjectDTO mo = store("win1", "admin", "secret");
		// The module service routes the load to the plug-in because the object's subtype is the
		// plug-in's device type.
		assertEquals("https://msdn.microsoft.com/library/system.gc(v=vs.100).aspx",
				new OpenWebpageForDotNETVersion(new ModuleService(plugin)).openWebpageForDotNETVersion(URL, "%V%", mo));
	}

	@Test
	public void keepsAVersionOfFewerThanThreePartsWhole() {
		for (String version : new String[] {"4.5", "4"}) {
			ModuleService moduleService = new ModuleService() {
				@Override
				public Collection<Object> loadManagedObjectPropertiesData(String deviceSubtype, ManagedObjectDTO mo) {
					// This service ignores its arguments and returns a single framework row, so
					// only the version text varies between runs.
					return Collections.<Object>singletonList(new Object[] {"framework", "version", version});
				}
			};
			assertEquals(URL.replace("%V%", version),
					new OpenWebpageForDotNETVersion(moduleService).openWebpageForDotNETVersion(URL, "%V%", new ManagedObjectDTO(1L, "NETFramework")));
		}
	}

	@Test
	public void failsWithoutAVersionAmongTheProperties() {
		store("win1", "admin", "secret");
		try {
			// No plug-in has the type OtherPlugin, so the module service returns an empty
			// collection and no version is found.
			new OpenWebpageForDotNETVersion(new ModuleService(plugin)).openWebpageForDotNETVersion(URL, "%V%", new ManagedObjectDTO(1L, "OtherPlugin"));
			fail();
		} catch (RuntimeException e) {
			assertEquals("Cannot obtain .NET version.", e.getMessage());
		}
	}
}
