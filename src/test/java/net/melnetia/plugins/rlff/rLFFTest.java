/*
 * Drives the plugin through the Console stub: each test scripts console lines, captures what
 * senders print to standard output, and checks the "[name] message" lines. The temporary directory
 * is the server root, so the config lands at plugins/rLFF/config.yml. In a "join" line the words
 * after the name become that player's permissions.
 */
package net.melnetia.plugins.rlff;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

// Cooldowns outlive a run, so each test has players of its own.
class rLFFTest {

	@TempDir
	Path root;

	private Path config() throws IOException {
		return Files.createDirectories(root.resolve("plugins/rLFF")).resolve("config.yml");
	}

	// Types the lines into the console start; an Executable among them runs in between.
	private String run(Object... lines) throws Exception {
		Iterator<Object> next = List.of(lines).iterator();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Senders print to System.out, so output is captured here, and the old stream is restored
		// in finally even if the run throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Console.run(root.toFile(), new BufferedReader(Reader.nullReader()) {
				@Override
				public String readLine() {
					// Null once the script is used up, which ends the console loop and disables
					// the plugin.
					Object line = next.hasNext() ? next.next() : null;
					if (line instanceof Executable) {
						assertDoesNotThrow((Executable) line);
						// Recurse so the edit runs between two commands without the console seeing
						// a line of its own.
						return readLine();
					}
					return (String) line;
				}
			});
		} finally {
			System.setOut(stdout);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static long count(String output, String text) {
		return output.lines().filter(line -> line.contains(text)).count();
	}

	@Test
	void startKeepsEditedValuesAndWritesEveryKey() throws Exception {
		// Only one key is written, so after a start and a stop the saved file must keep the 5 and
		// gain six more keys from the defaults.
		Files.writeString(config(), "LFF_TIME: 5\n");
		assertTrue(run().endsWith("Disabled! BYE!\n"));
		Map<String, Object> written = new Yaml().load(Files.readString(config()));
		assertEquals(5, written.get("LFF_TIME"));
		assertEquals(7, written.size());
	}

	@Test
	void lffBroadcastsOnceThenTellsTheCooldown() throws Exception {
		String output = run("join amy", "join ben", "amy /lff", "amy /lff");
		assertEquals(3, count(output, "\u00a7a\u00a7lamy \u00a77is looking for friends!")); // amy, ben, console
		assertEquals(2, count(output, "[ben] \u00a78\u00a7m-|---"));
		// Both replies show 10 because the remaining time is rounded up, so a second /lff right
		// after the first still reads as the full cooldown.
		assertTrue(output.contains("[amy] \u00a77Everyone was told. You can use \u00a7a/lff \u00a77again in \u00a7a10 "));
		assertTrue(output.contains("[amy] \u00a7cYou have to wait \u00a7710 "));
	}

	@Test
	void lffpurgeClearsACooldownForStaffOnly() throws Exception {
		// da and fa are prefixes that the server stub resolves to dan and fay, and eve's bare
		// /lffpurge gets the help page.
		String output = run("join dan", "join eve rlff.remove", "dan /lff", "eve /lffpurge", "eve /lffpurge da", "dan /lff",
				"join fay", "eve /lffpurge fa", "fay /lffpurge dan", "eve /lffpurge zed");
		assertTrue(output.contains("[eve] \u00a7a\u00a7lrLFF Help"));
		assertTrue(output.contains("[eve] \u00a7aRemoved the LFF cooldown of \u00a77dan"));
		assertTrue(output.contains("[dan] \u00a77eve \u00a7aremoved"));
		// dan's first broadcast and the one after the purge.
		assertEquals(2, count(output, "[eve] \u00a7a\u00a7ldan "));
		assertTrue(output.contains("[eve] \u00a77fay \u00a7cis not on cooldown."));
		assertTrue(output.contains("[eve] \u00a77zed \u00a7cis not online."));
		assertFalse(output.contains("[fay]"));
	}

	@Test
	void rlffShowsPagesAndReloadsTheEditedConfig() throws Exception {
		// The edit runs after hal's /lff, so hal's cooldown began under the old config and
		// survives the reload.
		Executable edit = () -> Files.writeString(config(), "LFF_TIME: 0\nLFF_MESSAGE: '&e%player% reloaded'\n");
		String output = run("join hal rlff.reload", "join ivy", "hal /rlff", "hal /lff", edit, "hal /rlff reload", "ivy /lff", "ivy /lff", "hal /lff",
				"hal /rlff about", "ivy /rlff reload");
		assertTrue(output.contains("[hal] \u00a7a\u00a7lrLFF Help"));
		assertTrue(output.contains("\u00a77has been \u00a7a\u00a7lRELOADED"));
		// With LFF_TIME at 0 both of ivy's calls broadcast, and &e becomes the colour code.
		assertEquals(2, count(output, "[console] \u00a7eivy reloaded"));
		assertTrue(output.contains("[hal] \u00a7cYou have to wait \u00a7710 "));
		assertTrue(output.contains("[hal] \u00a7arLFF\u00a78\u00bb"));
		assertFalse(output.contains("[ivy] \u00a7a\u00a7lrLFF"));
	}
}
