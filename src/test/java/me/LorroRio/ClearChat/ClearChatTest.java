/*
 * Drives the stub Bukkit.main with scripted console lines and checks what the ClearChat plug-in
 * prints and writes to plugins/ClearChat/config.yml. Each test feeds join and command lines
 * through System.in, captures System.out, then counts or searches lines that start with a player's
 * name in brackets. The update-check tests first write a local JSON file and a config that points
 * at it, so the plug-in reads them when it is enabled.
 */
package me.LorroRio.ClearChat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class ClearChatTest {
	private static final Path config = Paths.get("plugins/ClearChat/config.yml");
	private static final Path json = Paths.get("latest.json");

	@Before
	public void removeConfig() throws IOException {
		// Runs before every test, so enabling writes the defaults afresh and an earlier test's
		// update-check config cannot leak in.
		Files.deleteIfExists(config);
	}

	/** Starts the server stand-in on the console lines, writes text to file once they are read, then goes on with more. */
	private static String run(String lines, Path file, String text, String more) throws Exception {
		// Its first read writes text to file and ends the stream at once, so the edit happens only
		// when the reader asks for bytes past lines.
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				Files.write(file, text.getBytes(UTF_8));
				return -1;
			}
		};
		System.setIn(new SequenceInputStream(new SequenceInputStream(new ByteArrayInputStream(lines.getBytes(UTF_8)), edit),
				new ByteArrayInputStream(more.getBytes(UTF_8))));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// UTF-8 here and at decoding keeps the § colour marks intact.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Bukkit.main(new String[0]);
		} finally {
			// Restoring in finally keeps later tests printing to the real console even when main
			// throws.
			System.setOut(out);
		}
		return new String(printed.toByteArray(), UTF_8);
	}

	private static String run(String lines) throws Exception {
		// Appending stop ends main before the edit stream, which has no file or text here, is ever
		// read.
		return run(lines + "stop\n", null, null, "");
	}

	/**
	 * Only whole output lines equal to line count.
	 */
	private static long count(String out, String line) {
		return Arrays.stream(out.split("\n")).filter(line::equals).count();
	}

	@Test
	public void enablingWritesDefaultsAndCommandsRefuseWithoutPermission() throws Exception {
		String out = run("join guest\njoin other\nguest /clearchat\nguest /cconfigrl\n");
		assertTrue(out.contains(" §8- §7Version: §61.0\n"));
		String yml = new String(Files.readAllBytes(config), UTF_8);
		assertTrue(yml.contains("  prefix: '&aClearChat &8> '\n"));
		assertTrue(yml.contains("  perm: system.clearchat.bypass\n"));
		assertEquals(2, count(out, "[guest] §aClearChat §8> §cLeider darfst du diesen Command nicht ausführen!"));
		assertEquals(0, count(out, "[other]  "));
		// No line containing /c shows that neither command line was echoed as unknown.
		assertFalse(out.contains("/c"));
	}

	@Test
	public void clearChatClearsAllButBypassPlayers() throws Exception {
		String out = run("join admin system.clearchat\njoin vip system.clearchat.bypass\njoin guest\nadmin /clearchat\nconsole /clearchat\n");
		// Two clears run, one by admin and one by the console, giving 200 blank lines to guest in
		// all.
		assertEquals(200, count(out, "[guest]  "));
		assertEquals(0, count(out, "[vip]  "));
		// The stub console is named CONSOLE, so only admin's clear gives this exact notice.
		assertEquals(1, count(out, "[vip] §aClearChat §8>  §7Der Chat wurde von dem Spieler §6admin §7gecleared!"));
		assertFalse(out.contains("/clearchat"));
	}

	@Test
	public void configReloadReadsEditedFile() throws Exception {
		// The file is rewritten after join and before both reloads, so admin and the console both
		// get the new message.
		String out = run("join admin system.config.rl\n", config, "system:\n  config:\n    reloadmessage: '&7Neu!'\n", "admin /cconfigrl\nconsole /cconfigrl\n");
		// The console's line prints last and without a bracketed name.
		assertTrue(out.endsWith("[admin] §aClearChat §8> §7Neu!\n§aClearChat §8> §7Neu!\n"));
	}

	private static void pointUpdateCheckAt(String version, String status) throws IOException {
		Files.write(json, ("{\"name\":\"" + version + "\"}").getBytes(UTF_8));
		// removeConfig deletes only the file, so the folder may still be missing.
		Files.createDirectories(config.getParent());
		// Quoting status keeps it a string, and the URL is a file: URI to the local JSON.
		Files.write(config, ("getupdatenotify:\n  status: '" + status + "'\n  url: " + json.toUri() + "\n").getBytes(UTF_8));
	}

	@Test
	public void updateNoticeOnlyForOtherVersion() throws Exception {
		pointUpdateCheckAt("2.0", "true");
		// 2.0 differs from the plug-in's 1.0, so old gets both versions.
		assertTrue(run("join old system.updatenotify\n").contains("[old]  §8- §7Neue Version: §62.0\n[old]  §8- §7Alte Version: §61.0\n"));
		pointUpdateCheckAt("1.0", "true");
		assertFalse(run("join new system.updatenotify\n").contains("[new]"));
	}

	@Test
	public void noUpdateNoticeWithoutPermissionOrStatus() throws Exception {
		pointUpdateCheckAt("2.0", "true");
		assertFalse(run("join guest\n").contains("[guest]"));
		// The test expects no notice for True, so only the exact lower-case true turns the check
		// on.
		pointUpdateCheckAt("2.0", "True");
		assertFalse(run("join admin system.updatenotify\n").contains("[admin]"));
	}
}
