// Stand-in for the game server, not the real host: it loads the plug-in that plugin.yml on the
// classpath names, with its data folder in plugins/<name> under the working directory, enables it,
// then turns each line of standard input into an action of a player or of the console and prints
// what each player ([NAME] ...) and the console receive. The README lists the lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, ConsoleCommandSender {

    private final File root;
    private final PrintStream out;
    // PlaceholderAPI's stand-in ships with the server.
    private final Set<String> enabled = new HashSet<>(Arrays.asList("PlaceholderAPI"));
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<SimpleEntry<Method, Listener>> handlers = new ArrayList<>();
    private JavaPlugin plugin;
    private String name;
    // A run of the same effect is printed once, with its count.
    private String effect;
    private int effects;

    public CraftServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.handle(line.trim())) {
            // each line is one action
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        name = (String) description.get("name");
        ((Map<String, Object>) description.get("commands")).keySet().forEach(command -> commands.put(command.toLowerCase(), new PluginCommand()));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(root, "plugins/" + name), commands);
        enabled.add(name);
        print("[Server] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        flush();
    }

    public void stop() {
        print("[Server] Disabling " + name);
        plugin.onDisable();
        flush();
    }

    /**
     * Carries out one line; false when the line stops the server.
     */
    public boolean handle(String line) {
        String[] words = line.split(" ", 3);
        try {
            switch (words[0]) {
                case "":
                    break;
                case "stop":
                    return false;
                case "join":
                    players.put(words[1], new CraftPlayer(this, words[1]));
                    callEvent(new PlayerJoinEvent(player(words[1])));
                    break;
                case "quit":
                    callEvent(new PlayerQuitEvent(player(words[1])));
                    players.remove(words[1]);
                    break;
                case "op":
                    ops.add(words[1]);
                    break;
                case "run":
                    dispatchCommand(player(words[1]), words[2]);
                    break;
                case "break":
                    String[] block = words[2].split(" ");
                    callEvent(new BlockBreakEvent(block(Material.valueOf(block[0].toUpperCase()), block.length > 1 ? Byte.parseByte(block[1]) : 0), player(words[1])));
                    break;
                case "hit":
                    String[] hit = words[2].split(" ");
                    // A number is the health of a mob, a LivingEntity that is not a player; a word
                    // such as MINECART names an entity that is not living.
                    Entity target = hit[0].matches("[0-9.]+") ? (LivingEntity) () -> Double.parseDouble(hit[0]) : new Entity() { };
                    callEvent(new EntityDamageByEntityEvent(player(words[1]), target, Double.parseDouble(hit[1])));
                    break;
                case "papi":
                    print("[PlaceholderAPI] " + PlaceholderAPI.setPlaceholders(player(words[1]), words[2]));
                    break;
                default:
                    dispatchCommand(this, line);
            }
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            print("[Server] Error in '" + line + "': " + cause);
        }
        flush();
        return true;
    }

    private CraftPlayer player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return players.get(name);
    }

    private static Block block(Material type, byte data) {
        BlockState state = () -> new MaterialData(data);
        return new Block() {
            @Override
            public Material getType() {
                return type;
            }

            @Override
            public BlockState getState() {
                return state;
            }
        };
    }

    /**
     * Runs each handler whose parameter takes the event, in priority order, MONITOR last.
     */
    private void callEvent(Event event) throws Exception {
        for (SimpleEntry<Method, Listener> handler : new ArrayList<>(handlers)) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                // A handler's exception propagates and skips the later handlers, whereas Bukkit
                // logs it and goes on with the rest.
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned and the plugin argument is ignored; Bukkit also
        // registers the listener class's own non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.add(new SimpleEntry<>(method, listener));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    @Override
    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    /**
     * Hands the line to the plug-in command that it names; any other command is printed as run.
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            // Bukkit would instead send the sender an unknown-command message.
            print("[Server] " + sender.getName() + " ran: " + commandLine);
            return false;
        }
        // The executor is called directly, whereas Bukkit's PluginCommand would first test the
        // command's permission and, on false, send its usage message.
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public int broadcastMessage(String message) {
        // Every online player gets the message, whereas Bukkit sends it only to holders of the
        // user broadcast permission.
        players.values().forEach(player -> player.sendMessage(message));
        sendMessage(message);
        return players.size();
    }

    public Collection<CraftPlayer> getOnlinePlayers() {
        return players.values();
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        print("[Console] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    public void print(String line) {
        flush();
        out.println(line);
    }

    public void printEffect(String line) {
        if (!line.equals(effect)) {
            flush();
            effect = line;
        }
        effects++;
    }

    private void flush() {
        if (effect != null) {
            out.println(effect + " x" + effects);
        }
        effect = null;
        effects = 0;
    }
}
