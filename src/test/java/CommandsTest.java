/*
 * Sends perf commands through the test server's console and compares the last line the sender was
 * shown. Before any test runs, an echo subcommand is added to the scanner's first class group and
 * the handler is restarted so that it builds that subcommand. The tests cover lookup by name and
 * alias, case, help as the fallback for anything unknown, and refusal of senders without
 * permissions.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    // a subcommand that answers with the arguments that it was handed
    public static class EchoCommand extends AbstractCommand {
        public EchoCommand() {
            command = "echo";
            aliases = new String[0];
            permission = context -> true;
        }

        @Override
        public void execute(CommandSender sender, String[] args) {
            sender.sendMessage("echo " + String.join(",", args));
        }
    }

    @BeforeAll
    static void addEcho() {
        AnnotationScanner.classesByGroup.get(0).add(EchoCommand.class);
        // the handler creates its subcommands anew from the scanner's classes
        ((CommandHandler) Bukkit.getPluginCommand("perf").getExecutor()).begin();
    }

    static String answer(String line) {
        server.console(line);
        // The console sender's last shown line, prefixed with its kind, such as "chat: ".
        return lastShown(server.getConsoleSender().shown);
    }

    @Test
    void aSubcommandIsFoundByNameOrAliasAndAnythingElseGetsTheHelp() {
        String help = answer("perf help");
        assertEquals(help, answer("perf"));
        assertEquals(help, answer("perf HELP"));
        assertEquals(help, answer("perf ?"));
        assertEquals(help, answer("perf nonsense"));
        assertEquals("chat: echo a,b,c", answer("perf echo a b c"));
        // "performance" reaches the same command, the subcommand matches in any case, and with no
        // arguments the echo line ends with its space.
        assertEquals("chat: echo ", answer("performance Echo"));
        assertEquals("chat: Holding the main thread for 5 seconds", answer("perf lag"));
    }

    @Test
    void aSenderWithoutThePermissionIsRefused() {
        server.console("join Dave");
        CraftPlayer dave = server.getPlayer("Dave");
        // Dave holds no nodes yet, so even help is refused with the general message.
        server.console("as Dave perf help");
        assertEquals("chat: " + Counter.PREFIX + Messages.noPermission, lastShown(dave.shown));
        server.console("perm Dave program.use");
        // With program.use Dave passes the first check, but freeze's own rule refuses him by name.
        server.console("as Dave perf freeze");
        assertEquals("chat: " + Counter.PREFIX + "You may not use this subcommand, Dave", lastShown(dave.shown));
    }
}
