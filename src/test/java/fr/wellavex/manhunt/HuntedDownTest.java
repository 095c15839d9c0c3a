/*
 * Plays whole games through Server.run and checks the printed log. Each test gives console lines
 * such as join NAME, NAME /command, move NAME x y z, die, dragon or tick N. It then looks for
 * exact output lines in order with assertLines, or rules text out with assertFalse.
 */
package fr.wellavex.manhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.junit.Test;

public class HuntedDownTest {

    // The stand-in server loads the plugin from plugin.yml in a class loader of its own (so a fresh static state),
    // plays the console lines and gives back what it printed.
    static String run(String... lines) throws Exception {
        // Main's code source supplies the plugin classes and plugin.yml, and Server's supplies the
        // Bukkit classes.
        URL[] classpath = {Main.class.getProtectionDomain().getCodeSource().getLocation(),
                Server.class.getProtectionDomain().getCodeSource().getLocation()};
        // With the system loader's parent as parent, the test class path is skipped, so Main and
        // Bukkit load again from these URLs.
        ClassLoader loader = new URLClassLoader(classpath, ClassLoader.getSystemClassLoader().getParent());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Everything the game prints goes through System.out, and UTF-8 keeps the § characters
        // intact.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // Server is reached through loader because the test's own Server is a different class
            // whose Bukkit would not reach the plugin; failures arrive wrapped in
            // InvocationTargetException.
            loader.loadClass(Server.class.getName()).getMethod("run", ClassLoader.class, BufferedReader.class)
                    .invoke(null, loader, new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            // Restored even if run throws.
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    static void assertLines(String out, String... expected) {
        int from = 0;
        for (String line : expected) {
            // from keeps the match's start, so equal expected lines can match one printed line,
            // and an expected line also matches the end of a longer one.
            from = out.indexOf(line + "\n", from);
            assertTrue("missing, in order: " + line + "\n" + out, from >= 0);
        }
    }

    /**
     * Becomes six console lines once run joins with newlines: Bob is hunter, Eve and Fay are
     * hunted.
     */
    static final String PLAYERS = "join Bob\njoin Eve\njoin Fay\nBob /hunter\nEve /hunted\nFay /hunted";

    @Test
    public void loadsEnablesAndDisables() throws Exception {
        // No "Unknown command" line means every command is declared in plugin.yml, and no "error"
        // line means none threw.
        String out = run("join Al", "Al /tracker", "Al /start", "Al /hunted", "Al /hunter", "Al /setspawn hunter");
        assertLines(out, "Plugin en route !", "[Al] gamemode: SPECTATOR", "Plugin out ...");
        assertFalse(out.contains("Unknown command") || out.contains("error"));
    }

    @Test
    public void hunterJoinsOnceAndLeavesTheHunted() throws Exception {
        // After Eve's switch only Fay is hunted, hence the singular win message.
        assertLines(run(PLAYERS, "Eve /hunter", "Eve /hunter", "dragon"), "[Eve] message: §aTu es désormais chasseur.",
                "[Eve] message: §cTu es déjà chasseur frérot !", "[broadcast] §bLe §6survivant §ba gagné !");
    }

    @Test
    public void huntedJoinsOnce() throws Exception {
        assertLines(run("join Al", "Al /hunted", "Al /hunted"),
                "[Al] message: §aTu es désormais chassé.", "[Al] message: §cTu es déjà chassé frérot !");
    }

    @Test
    public void setSpawnMovesEachTeamSpawn() throws Exception {
        // The hunted spawn is set at x=1 and the hunter spawn at x=2, so /start sends Bob to 2 and
        // Eve and Fay to 1.
        assertLines(run(PLAYERS, "move Eve 1 0 0", "Eve /setspawn hunted", "move Bob 2 0 0", "Bob /setspawn hunter", "Bob /start"),
                "[Eve] message: §aLe spawn des §6hunted §aa été mis à jour !", "[Bob] message: §aLe spawn des §6hunter §aa été mis à jour !",
                "[Bob] teleport: world 2.0 0.0 0.0", "[Eve] teleport: world 1.0 0.0 0.0", "[Fay] teleport: world 1.0 0.0 0.0");
    }

    @Test
    public void setSpawnWithoutTeamShowsHelp() throws Exception {
        assertLines(run("join Al", "Al /setspawn"), "[Al] message: setspawn",
                "[Al] message: §cIl faut renseigner le spawn hunter ou hunted !", "[Al] message: §cExemple: /setspawn hunted");
    }

    @Test
    public void startCountsDownThenStartsTheGame() throws Exception {
        String out = run(PLAYERS, "join Al", "Bob /start", "tick 100");
        assertLines(out, "[Bob] title: §bHuntedDown / By Korvane", "[Bob] gamemode: SURVIVAL", "[Bob] sound: GLASS",
                "[Eve] gamemode: SURVIVAL", "[Al] gamemode: SPECTATOR", "[Bob] title:  / §b3", "[Bob] sound: ORB_PICKUP",
                "[Bob] title:  / §b2", "[Bob] title:  / §b1", "[Bob] title:  / §bGO !", "[Bob] sound: LEVEL_UP",
                "[Bob] inventory: cleared", "[Bob] food: 20", "[Bob] health: 20.0", "[Bob] inventory: + COMPASS",
                "[broadcast] §b§oQue l'aventure commence !");
        // Only Bob, the hunter, gets a compass.
        assertFalse(out.contains("[Eve] inventory: + COMPASS"));
    }

    @Test
    public void movesAreFrozenOnlyDuringTheCountdown() throws Exception {
        // In the second game a move after 60 ticks is still cancelled and one after 100 passes, so
        // the freeze outlasts tick 60 and ends by tick 100.
        assertLines(run("join Al", "move Al 1 0 0", "Al /start", "move Al 2 0 0", "tick 100", "move Al 3 0 0",
                "Al /start", "tick 60", "move Al 4 0 0", "tick 40", "move Al 5 0 0"), "[Al] moved: world 1.0 0.0 0.0",
                "[Al] move: cancelled", "[Al] moved: world 3.0 0.0 0.0", "[Al] move: cancelled", "[Al] moved: world 5.0 0.0 0.0");
    }

    @Test
    public void trackerGoesToHuntersOnly() throws Exception {
        String out = run(PLAYERS, "Bob /tracker", "Eve /tracker");
        assertLines(out, "[Bob] inventory: + COMPASS", "[Bob] message: §aTu as reçu ton tracker.",
                "[Eve] message: §cSeuls les chasseurs ont un tracker frérot !");
        assertFalse(out.contains("[Eve] inventory"));
    }

    @Test
    public void compassPointsAtTheNearestLivingHunted() throws Exception {
        // From Bob at the origin, Eve at x=10 beats Fay at x=30 until Eve dies; the regex keeps
        // only Bob's compass lines.
        String out = run(PLAYERS, "move Eve 10 0 0", "move Fay 30 0 0", "Bob /tracker", "click Bob", "die Eve", "click Bob");
        assertEquals("[Bob] compass: world 10.0 0.0 0.0\n[Bob] compass: world 30.0 0.0 0.0\n",
                out.replaceAll("(?m)^(?!\\[Bob\\] compass).*\n", ""));
    }

    @Test
    public void deathsSendHuntersToSpawnAndEndTheGameWithTheLastHunted() throws Exception {
        // Bob dies at x=5 but respawns at his spawn x=2, Eve respawns as a spectator at Fay's x=7,
        // and after Fay dies Bob becomes a spectator there.
        String out = run(PLAYERS, "move Bob 2 0 0", "Bob /setspawn hunter", "move Bob 5 0 0", "die Bob", "respawn Bob",
                "die Eve", "move Fay 7 0 0", "respawn Eve", "die Fay", "respawn Fay");
        assertLines(out, "[Bob] sound: EXPLODE", "[Fay] sound: EXPLODE", "[Bob] moved: world 2.0 0.0 0.0",
                "[Bob] sound: WITHER_DEATH", "[Fay] moved: world 7.0 0.0 0.0", "[Eve] gamemode: SPECTATOR",
                "[Eve] teleport: world 7.0 0.0 0.0", "[Bob] gamemode: SPECTATOR", "[Bob] teleport: world 7.0 0.0 0.0",
                "[Fay] moved: world 7.0 0.0 0.0");
        // No game mode is printed between Eve's death sound and Fay's move, so the death alone
        // switches nobody.
        assertFalse(out.substring(out.indexOf("WITHER_DEATH"), out.indexOf("[Fay] moved")).contains("gamemode"));
    }

    @Test
    public void respawnArmsHuntersAndBenchesHunted() throws Exception {
        assertLines(run(PLAYERS, "respawn Bob", "respawn Eve"), "[Bob] inventory: cleared", "[Bob] inventory: + COMPASS",
                "[Eve] gamemode: SPECTATOR");
    }

    @Test
    public void dragonDeathNamesOneOrSeveralSurvivors() throws Exception {
        assertLines(run("join Al", "Al /hunted", "dragon"), "[broadcast] §bLe §6survivant §ba gagné !");
        assertLines(run(PLAYERS, "dragon"), "[broadcast] §bLes §6survivants §bont gagnés !");
    }

    @Test
    public void quitLeavesTheTeamAndTheDead() throws Exception {
        // Fay's death alone turns Bob into a spectator, so Eve, who quit, no longer counts.
        assertLines(run(PLAYERS, "die Eve", "quit Eve", "dragon", "die Fay"), "[broadcast] §8[§c-§8] §cEve",
                "[broadcast] §bLe §6survivant §ba gagné !", "[Bob] gamemode: SPECTATOR");
    }

    @Test
    public void returningPlayerGetsItsTeamBack() throws Exception {
        // The team outlives quit and join: Bob is reminded of it and still gets a compass.
        assertLines(run("join Bob", "Bob /hunter", "quit Bob", "join Bob", "Bob /tracker"), "[Bob] message: §7Rappel: Tu es §6hunter§7.",
                "[Bob] gamemode: SPECTATOR", "[broadcast] §8[§a+§8] §aBob", "[Bob] inventory: + COMPASS");
    }

    @Test
    public void joiningDuringAGameMakesOutsidersSpectators() throws Exception {
        String out = run("join Bob", "Bob /hunter", "Bob /start", "quit Bob", "join Bob", "join Al");
        assertLines(out, "[Bob] message: §7Rappel: Tu es §6hunter§7.", "[Al] gamemode: SPECTATOR",
                "[Al] message: §7Tu es spectateur !", "[Al] message: §6Chut, ca joue ...");
        assertFalse(out.contains("[Bob] message: §7Tu es spectateur !"));
    }
}
