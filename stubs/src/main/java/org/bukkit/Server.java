// Stand-in for a Bukkit 1.8.8 server: loads one plugin from its plugin.yml, then plays the console lines
// of standard input (join, NAME /COMMAND, move, click, die, respawn, dragon, quit, tick, stop) as player actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, while Bukkit's Server is an interface; it keeps one world and the players by name
 * in join order.
 */
public class Server {
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    /** Usage: java -jar bukkit.jar PLUGIN.jar, then console lines on standard input. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        URLClassLoader plugin = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        run(plugin, new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
    }

    /** Loads the plugin whose plugin.yml the loader holds, enables it, plays the console, then disables it. */
    public static void run(ClassLoader loader, BufferedReader console) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Object name : declared.keySet()) {
            server.commands.put(name.toString(), new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        plugin.onEnable();
        for (String line; (line = console.readLine()) != null && !(line = line.trim()).equals("stop"); ) {
            if (!line.isEmpty()) {
                try {
                    server.play(line.split("\\s+"));
                } catch (Exception e) {
                    System.out.println("error: " + line + ": " + e);
                }
            }
        }
        plugin.onDisable();
    }

    private void play(String[] words) throws Exception {
        if (words.length > 1 && words[1].startsWith("/")) {
            Player sender = players.get(words[0]);
            String label = words[1].substring(1).toLowerCase();
            PluginCommand command = commands.get(label);
            if (command == null) {
                sender.sendMessage("Unknown command. Type \"/help\" for help.");
            } else {
                // The boolean from execute is dropped; in Bukkit a false return sends the
                // command's usage text from plugin.yml.
                command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            }
            return;
        }
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
        case "join":
            player = new Player(words[1], new Location(world, 0, 0, 0));
            players.put(words[1], player);
            // Join and quit messages start null in this stub, so only a message a listener sets is
            // broadcast; a Bukkit server fills in a default line first.
            broadcastMessage(pluginManager.callEvent(new PlayerJoinEvent(player)).getJoinMessage());
            break;
        case "move":
            if (pluginManager.callEvent(new PlayerMoveEvent(player)).isCancelled()) {
                player.say("move", "cancelled");
            } else {
                player.moveTo(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            }
            break;
        case "click":
            pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(0)));
            break;
        case "die":
            player.setDead(true);
            pluginManager.callEvent(new PlayerDeathEvent(player));
            break;
        case "respawn":
            player.setDead(false);
            // The default respawn point here is always the origin, where Bukkit uses the bed or
            // the world spawn.
            player.moveTo(pluginManager.callEvent(new PlayerRespawnEvent(player, new Location(world, 0, 0, 0))).getRespawnLocation());
            break;
        case "dragon":
            pluginManager.callEvent(new EntityDeathEvent(EntityType.ENDER_DRAGON));
            break;
        case "quit":
            broadcastMessage(pluginManager.callEvent(new PlayerQuitEvent(player)).getQuitMessage());
            players.remove(words[1]);
            break;
        case "tick":
            scheduler.tick(Integer.parseInt(words[1]));
            break;
        default:
            System.out.println("unknown console line: " + String.join(" ", words));
        }
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void broadcastMessage(String message) {
        if (message != null) {
            System.out.println("[broadcast] " + message);
        }
    }
}
