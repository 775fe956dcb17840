package fenberen.bss.enetworkmanagementsystem.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.veraxsystems.eNetworkManagementSystem.core.dto.ManagedObjectDTO;
import com.veraxsystems.eNetworkManagementSystem.core.service.ModuleService;

import fenberen.bss.enetworkmanagementsystem.modules.action.OpenWebpageForDotNETVersion;

import org.junit.Test;

public class WebpageTest extends HostFixture {
	private static final String URL = "https://msdn.microsoft.com/library/system.gc(v=vs%V%).aspx";

	@Test
	public void putsTheTwoPartVersionOfThePropertyLoadIntoTheUrl() {
		ManagedObjectDTO mo = store("win1", "admin", "secret");
		assertEquals("https://msdn.microsoft.com/library/system.gc(v=vs.100).aspx",
				new OpenWebpageForDotNETVersion(new ModuleService(plugin)).openWebpageForDotNETVersion(URL, "%V%", mo));
	}

	@Test
	public void failsWithoutAVersionAmongTheProperties() {
		store("win1", "admin", "secret");
		try {
			new OpenWebpageForDotNETVersion(new ModuleService(plugin)).openWebpageForDotNETVersion(URL, "%V%", new ManagedObjectDTO(1L, "OtherPlugin"));
			fail();
		} catch (RuntimeException e) {
			assertEquals("Cannot obtain .NET version.", e.getMessage());
		}
	}
}
