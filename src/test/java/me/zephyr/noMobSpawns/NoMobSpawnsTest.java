/*
 * Drives the plugin end to end through Server.console. Before each test a new Server starts in an
 * empty temporary folder and an operator runs /nospawn, so page 1 of the GUI is open. Clicks and
 * spawns are sent as console lines, and results are read from the last chat message, from the
 * first lore line of a slot's item and from the config.yml the plugin writes. The tests rely on
 * mob items sitting in slots up to 44, with 48, 49 and 50 acting as previous page, toggle all and
 * next page.
 */
package me.zephyr.noMobSpawns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoMobSpawnsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Player player = new Player();
    private Server server;

    @Before
    public void openGUI() throws Exception {
        // Each test gets a new Server on an empty folder, so no config.yml carries over; op must
        // be set before /nospawn or no page opens.
        server = new Server(folder.getRoot());
        player.setOp(true);
        server.console(player, "/nospawn");
    }

    /**
     * Works only for click and spawn lines, which console answers with the line plus ": cancelled"
     * or ": not cancelled".
     */
    private boolean cancels(String line) throws Exception {
        server.console(player, line);
        return player.getMessages().get(player.getMessages().size() - 1).endsWith(": cancelled");
    }

    private boolean isOff(int slot) {
        return player.getOpenInventory().getItem(slot).getItemMeta().getLore().get(0).endsWith("§cᴏꜰꜰ");
    }

    private String config() throws Exception {
        return Files.readString(folder.getRoot().toPath().resolve("plugins/NoMobSpawns/config.yml"));
    }

    @Test
    public void enableWritesConfigAndNospawnOpensPageOneForOperatorsOnly() throws Exception {
        assertTrue(config().startsWith("#"));
        String title = "<b><gradient:dark_purple:light_purple>ᴍᴏʙ ꜱᴘᴀᴡɴꜱ ᴘᴀɢᴇ 1</gradient></b>";
        // Compared as a parsed Component, so the bold and gradient tags must match as well as the
        // text.
        assertEquals(MiniMessage.miniMessage().deserialize(title), player.getOpenInventory().getTitle());
        assertEquals("§7ᴛᴏɢɢʟᴇᴅ: §aᴏɴ", player.getOpenInventory().getItem(0).getItemMeta().getLore().get(0));

        Player visitor = new Player();
        server.console(visitor, "/nospawn");
        // Without op no page opens, and the only message is /nospawn, which Command.execute sends
        // when the executor returns false.
        assertNull(visitor.getOpenInventory());
        assertEquals("[/nospawn]", visitor.getMessages().toString());
    }

    @Test
    public void clickingAMobTurnsItsNaturalSpawnsOffAndOnAndSavesIt() throws Exception {
        assertTrue(cancels("click 0"));
        assertTrue(isOff(0));
        // The config line shows that slot 0 of page 1 is ALLAY.
        assertTrue(config().contains("ALLAY: false"));
        // Only NATURAL spawns of a switched-off type are cancelled; other reasons and other types
        // are not.
        assertTrue(cancels("spawn ALLAY NATURAL"));
        assertFalse(cancels("spawn ALLAY BREEDING"));
        assertFalse(cancels("spawn BAT NATURAL"));
        cancels("click 0");
        assertFalse(isOff(0));
    }

    @Test
    public void toggleAllTurnsEveryMobOffThenAllBackOn() throws Exception {
        cancels("click 0");
        // With ALLAY already off, slot 49 turns every mob off, so no true is left in the config; a
        // second click turns them all on.
        cancels("click 49");
        assertTrue(isOff(44));
        assertFalse(config().contains("true"));
        cancels("click 49");
        assertFalse(isOff(0));
        assertFalse(config().contains("false"));
    }

    @Test
    public void pagingStaysInBoundsAndEmptySlotsDoNothing() throws Exception {
        Inventory first = player.getOpenInventory();
        cancels("click 48");
        // Previous on page 1 keeps the very same Inventory object, so no page is rebuilt.
        assertSame(first, player.getOpenInventory());
        cancels("click 50");
        Inventory last = player.getOpenInventory();
        assertFalse(isOff(22));
        assertTrue(cancels("click 23"));
        cancels("click 50");
        // Next on the last page keeps the same Inventory object, so there is no page past it.
        assertSame(last, player.getOpenInventory());
        cancels("click 48");
        assertFalse(isOff(44));
    }

    @Test
    public void statesSurviveARestart() throws Exception {
        cancels("click 36");
        server.shutdown();
        assertFalse(cancels("spawn PIG NATURAL"));
        // A second Server on the same folder, so slot 36 can only read off from what was saved
        // there.
        openGUI();
        assertTrue(isOff(36));
    }
}
