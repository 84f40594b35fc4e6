package me.Doubts.CrazyKillaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

/** Each test types lines at the stand-in server, as a user does, and reads what it prints. */
public class CrazyKillazTest {
	/**
	 * Without this, a freeze or frenzy left over from an earlier test would carry into the next
	 * one, for example leaving Alex frozen.
	 */
	@Before
	public void clearStaticLists() {
		CrazyKillaz.frozenPlayers.clear();
		CrazyKillaz.frenzied.clear();
	}

	/** Steve (op) and Alex join, the lines run, and a closing "list" shows both players. */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Steve is made op because the stub Player grants every permission to ops and none to
		// anyone else. The closing "list" prints each player in join order.
		String input = "join Steve\nop Steve\njoin Alex\n" + String.join("\n", lines) + "\nlist\n";
		new Server(new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(input)));
		return out.toString("UTF-8");
	}

	private static int count(String text, String part) {
		// The limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
		// number of matches even at the end of the text: "aXbX" split on "X" gives 3 pieces, so 2
		// matches.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void loadsEnablesAndDisables() throws Exception {
		String out = run();
		// Nothing prints before onEnable, and onDisable logs last, after "list". trim drops the
		// final newline.
		assertTrue(out.startsWith("[INFO] CrazyKillaz Version 0.1 Has Been Enabled!"));
		assertTrue(out.trim().endsWith("[INFO] CrazyKillaz Has Been Disabled!"));
	}

	@Test
	public void help() throws Exception {
		String out = run("Steve /ck", "Steve /ckhelp");
		// "/ck" and "/ckhelp" print the same help, so each help line appears twice.
		assertEquals(2, count(out, "[Steve] CrazyKillaz Help Version 1.0"));
		assertEquals(2, count(out, "[Steve] /ckfrenzy  Enable frenzy mode"));
	}

	@Test
	public void info() throws Exception {
		assertTrue(run("Steve /ckinfo").contains("[Steve] CrazyKillaz Info\n[Steve] Author: SampleAuthor\n[Steve] Version: 0.1"));
	}

	@Test
	public void healSelfAndOther() throws Exception {
		// Both players are beaten to health 1. Alex is then healed by the lowercase name, which
		// works because the server's getPlayer ignores case, and Steve heals himself by giving no
		// name.
		String out = run("Steve /ckbeat Alex", "Steve /ckbeat Steve", "Steve /ckheal alex", "Steve /ckheal");
		assertTrue(out.contains("[Steve] [CrazyKillaz] Alex has been healed!"));
		assertTrue(out.contains("Steve health 20 "));
		assertTrue(out.contains("Alex health 20 "));
	}

	@Test
	public void beat() throws Exception {
		assertTrue(run("Steve /ckbeat Alex").contains("Alex health 1 food 20 "));
	}

	@Test
	public void starve() throws Exception {
		assertTrue(run("Steve /ckstarve Alex").contains("Alex health 20 food 0 "));
	}

	@Test
	public void feedSelfAndOther() throws Exception {
		String out = run("Steve /ckstarve Alex", "Steve /ckstarve Steve", "Steve /ckfeed Alex", "Steve /ckfeed");
		assertTrue(out.contains("Steve health 20 food 20 "));
		assertTrue(out.contains("Alex health 20 food 20 "));
	}

	@Test
	public void flyToggles() throws Exception {
		// Flight starts off. Steve turns his own flight on, while Alex's is turned on and then off
		// again.
		String out = run("Steve /ckfly", "Steve /ckfly Alex", "Steve /ckfly Alex");
		assertTrue(out.contains("[Steve] [CrazyKillaz] Flying disabled for Alex!"));
		assertTrue(out.contains("Steve health 20 food 20 fire 0 flight true "));
		assertTrue(out.contains("Alex health 20 food 20 fire 0 flight false "));
	}

	@Test
	public void kill() throws Exception {
		assertTrue(run("Steve /ckkill Alex").contains("Alex health 0 "));
	}

	@Test
	public void burnFiveSecondsOrTheSecondsGiven() throws Exception {
		String out = run("Steve /ckburn Alex", "Steve /ckburn Steve 7");
		// Fire ticks are seconds times 20: the default 5 seconds gives 100, and 7 seconds gives
		// 140.
		assertTrue(out.contains("Alex health 20 food 20 fire 100 "));
		assertTrue(out.contains("Steve health 20 food 20 fire 140 "));
	}

	@Test
	public void extinguishSelfAndOther() throws Exception {
		String out = run("Steve /ckburn Alex", "Steve /ckburn Steve", "Steve /ckext Alex", "Steve /ckext");
		// Only the "list" lines contain this text, so two matches mean both players ended with no
		// fire.
		assertEquals(2, count(out, "food 20 fire 0 "));
	}

	@Test
	public void smiteStrikesTheTargetsBlock() throws Exception {
		String out = run("Alex move 5.5 64 -2.5 0 0", "Steve /cksmite Alex");
		// Block coordinates are floored, so -2.5 becomes -3.
		assertTrue(out.contains("[Alex] You have been smited!\nLightning strikes at 5 64 -3\n"));
	}

	@Test
	public void explode() throws Exception {
		String out = run("Steve /ckexplode Alex");
		assertTrue(out.contains("[Steve] [CrazyKillaz] Alex exploded!\n[Alex] [CrazyKillaz] Alex exploded!\n"));
		// The explosion is at Alex's spawn point 0.5 64 0.5, which floors to block 0 64 0.
		assertTrue(out.contains("Explosion of power 0.0 at 0 64 0\n"));
		assertTrue(out.contains("Alex health 0 "));
	}

	@Test
	public void strip() throws Exception {
		// "give" puts a stone in Alex's hand, so the final AIR shows the strip emptied it.
		String out = run("give Alex", "Steve /ckstrip Alex");
		assertTrue(out.contains("[Alex] [CrazyKillaz] You were striped of your items!"));
		assertTrue(out.contains("Alex health 20 food 20 fire 0 flight false at 0.5 64.0 0.5 yaw 0.0 pitch 0.0 holding AIR"));
	}

	@Test
	public void frozenPlayerCannotMove() throws Exception {
		String out = run("Steve /ckfreeze Alex", "Alex move 3 64 3 90 0");
		assertTrue(out.contains("[Alex] [CrazyKillaz] You were frozen!"));
		// The move event is cancelled, so Alex stays at spawn.
		assertTrue(out.contains("Alex is at 0.5 64.0 0.5 yaw 0.0 pitch 0.0"));
	}

	@Test
	public void launchKeepsXZYawAndPitch() throws Exception {
		String out = run("Alex move 2 70 3 45 10", "Steve /cklaunch Alex");
		// Only y changes, from 70 to 270. x, z, yaw and pitch keep the values Alex moved to.
		assertTrue(out.contains("Alex health 20 food 20 fire 0 flight false at 2.0 270.0 3.0 yaw 45.0 pitch 10.0 "));
	}

	@Test
	public void frenzyClickStrikesTheBlockLookedAt() throws Exception {
		// The first click, at pitch 90, walks straight down from eye height 65.62 and stops at the
		// first stone block, y 63. The second, at pitch 0 and yaw 0, faces +z and never drops
		// below y 64, so it runs the whole distance: z is floor(0.5 + 1000) = 1000.
		String out = run("Steve /ckfrenzy", "Steve move 0.5 64 0.5 0 90", "Steve click", "Steve move 0.5 64 0.5 0 0", "Steve click");
		assertTrue(out.contains("[Steve] [CrazyKillaz] Frenzy mode has been: enabled"));
		assertTrue(out.contains("Lightning strikes at 0 63 0\n"));
		assertTrue(out.contains("Lightning strikes at 0 65 1000\n"));
	}

	@Test
	public void refusedWithoutPermission() throws Exception {
		String[] labels = { "ck", "ckhelp", "ckinfo", "ckheal", "ckbeat", "ckstarve", "ckfeed", "ckfly", "ckkill", "ckburn",
				"ckext", "cksmite", "ckexplode", "ckstrip", "ckfreeze", "cklaunch", "ckfrenzy" };
		StringBuilder lines = new StringBuilder();
		for (String label : labels) lines.append("Alex /").append(label).append(" Steve\n");
		String out = run(lines.toString());
		// Every label is refused exactly once, even help and info. Steve's unchanged "list" line
		// shows that none of the commands acted on him.
		assertEquals(labels.length, count(out, "[Alex] Y U NO HAZ PERMIZZION"));
		assertTrue(out.contains("Steve health 20 food 20 fire 0 flight false at 0.5 64.0 0.5 yaw 0.0 pitch 0.0 holding AIR"));
	}

	@Test
	public void commandsThatNeedANameRefuseNone() throws Exception {
		String[] labels = { "ckbeat", "ckstarve", "ckkill", "ckburn", "cksmite", "ckexplode", "ckstrip", "ckfreeze", "cklaunch" };
		StringBuilder lines = new StringBuilder();
		for (String label : labels) lines.append("Steve /").append(label).append('\n');
		String out = run(lines.toString());
		assertEquals(labels.length, count(out, "Command used incorrectly"));
		// A thrown exception would make the server print a stack trace naming the exception class,
		// which this check would catch.
		assertFalse(out.contains("Exception"));
	}

	@Test
	public void anUnknownNameIsNotFound() throws Exception {
		String[] labels = { "ckheal", "ckbeat", "ckstarve", "ckfeed", "ckfly", "ckkill", "ckburn", "ckext", "cksmite",
				"ckexplode", "ckstrip", "ckfreeze", "cklaunch" };
		StringBuilder lines = new StringBuilder();
		for (String label : labels) lines.append("Steve /").append(label).append(" bob\n");
		String out = run(lines.toString());
		// "bob" never joined, so each command reports him missing once.
		assertEquals(labels.length, count(out, "[Steve] PLAYER WAS NOT FOUND"));
		assertFalse(out.contains("Exception"));
	}

	/** The server's console is a sender that is not a player. */
	@Test
	public void consoleIsToldOnlyPlayersCanUseCommands() {
		// The sender reports every permission, so the refusal can only come from its not being a
		// Player. Messages are collected raw, without colour codes stripped, which is why the
		// check uses endsWith.
		final StringBuilder said = new StringBuilder();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) { said.append(message); }
			public boolean hasPermission(String permission) { return true; }
		};
		// The plug-in is built directly and never given a server through init.
		new CrazyKillaz().onCommand(console, new Command(), "ckinfo", new String[0]);
		assertTrue(said.toString().endsWith("Only players can use this command!"));
	}

	@Test
	public void freezingTwiceLetsThePlayerMove() throws Exception {
		// A second freeze undoes the first, so the move goes through.
		String out = run("Steve /ckfreeze Alex", "Steve /ckfreeze Alex", "Alex move 3 64 3 90 0");
		assertTrue(out.contains("[Alex] [CrazyKillaz] You are no longer frozen!"));
		assertTrue(out.contains("Alex is at 3.0 64.0 3.0 yaw 90.0 pitch 0.0"));
	}

	@Test
	public void frenzyClickWithAStoneInHandStrikesNothing() throws Exception {
		// With a stone in Steve's hand, a frenzy click strikes nothing.
		assertFalse(run("give Steve", "Steve /ckfrenzy", "Steve click").contains("Lightning"));
	}

	@Test
	public void burnWithANonNumberSetsNoFire() throws Exception {
		String out = run("Steve /ckburn Alex abc");
		// A non-number gives 0 seconds, not the 5-second default and not an exception.
		assertTrue(out.contains("[Steve] [CrazyKillaz] Alex has been burned for 0 seconds"));
		assertTrue(out.contains("Alex health 20 food 20 fire 0 "));
	}
}
