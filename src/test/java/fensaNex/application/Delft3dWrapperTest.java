/*
 * Runs Delft3dWrapper.main on the shipped plot and checks the tick it ends on, then, from an empty
 * working folder, checks that main fails with an IllegalStateException caused by a
 * FileNotFoundException, first with the parameter file missing and then with it present but the
 * scenario folder missing.
 */
package fensaNex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import repast.simphony.engine.environment.RunEnvironment;

public class Delft3dWrapperTest {

	@Test
	public void mainRunsThePlotForItsSimulationTime() {
		Delft3dWrapper.main(new String[0]);
		// simTime 5: six steps, each plant agent's removal ticks (10e-9 after each year) in between
		assertEquals(2.0 + 10e-9, RunEnvironment.getInstance().getCurrentSchedule().getTickCount(), 1e-12);
	}

	@Test
	public void mainStopsWhenTheParameterFileOrTheScenarioCannotBeLoaded() throws Exception {
		Path dir = Files.createTempDirectory("mesoFON");
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", dir.toString()); // neither batch_params.xml nor fensaNex.rs there
		try {
			for (String missing : new String[] { "batch/batch_params.xml", "fensaNex.rs" }) {
				try {
					Delft3dWrapper.main(new String[0]);
					fail("ran without " + missing);
				} catch (IllegalStateException e) {
					assertTrue(e.getCause() instanceof FileNotFoundException);
				}
				// After the first round the parameter file is copied in, so the second round fails
				// only on the absent scenario folder.
				Files.createDirectories(dir.resolve("batch"));
				Files.copy(new File(userDir, "batch/batch_params.xml").toPath(), dir.resolve("batch/batch_params.xml"),
						StandardCopyOption.REPLACE_EXISTING);
			}
		} finally {
			// Restored in finally so later tests see the real working folder even after a failed
			// assertion.
			System.setProperty("user.dir", userDir);
		}
	}
}
