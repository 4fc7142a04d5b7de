// Stand-in for the host (the game as a player drives it): types a sentence and places it on a stone block.
package standin;

import com.zenmevio.textplates.TextPlates;
import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.content.items.SubPlateItem;
import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPBlockEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Arguments: sentence, plate item (pixel, chunk, tiny_plate, small_plate, large_plate), and
 * optionally an offhand block id and a number of sneak-scroll steps.
 */
public final class Example {
    public static void main(String[] args) {
        System.out.print(run(args));
    }

    public static String run(String... args) {
        if (args.length < 2) return "Usage: <sentence> <plate item> [offhand block id] [scroll steps]\n";
        if (args[0].isEmpty()) return "The sentence is empty: there is nothing to place.\n";
        Host host = new Host();
        SubPlateItem plate;
        Block offhand;
        try {
            plate = BuiltInRegistries.ITEM.get(TextPlates.rl(args[1])) instanceof SubPlateItem item ? item : null;
            offhand = args.length > 2 ? BuiltInRegistries.BLOCK.get(ResourceLocation.parse(args[2])) : null;
        } catch (IllegalArgumentException e) {
            return "Not a valid id: " + e.getMessage() + "\n";
        }
        if (plate == null) return "Unknown plate item: " + args[1] + " (pixel, chunk, tiny_plate, small_plate, large_plate)\n";
        StringBuilder out = new StringBuilder();
        BlockPos stone = new BlockPos(0, 0, 0);
        host.serverLevel.setBlock(stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // Both levels get the stone directly, where in the game the client learns of the block
        // from the server.
        host.clientLevel.setBlock(stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        host.hold(plate, offhand);

        // Right-click the air, type the sentence into the screen and press Enter
        host.rightClickAir();
        Screen screen = Minecraft.getInstance().screen;
        args[0].chars().forEach(c -> screen.charTyped((char) c, 0));
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        graphics.drawn.forEach(d -> out.append(String.format("screen: \"%s\" at (%d, %d) colour #%06X%n", d.text(), d.x(), d.y(), d.color())));
        screen.keyPressed(257, 0, 0);

        host.sneak(true);
        for (int i = 0; i < (args.length > 3 ? Integer.parseInt(args[3]) : 0); i++) host.scroll(1);
        host.sneak(false);

        // Use the item on the top face of the stone, one plate width apart, row by row
        int step = plate.getSize().getPixels();
        TextPlateSentence sentence = host.serverPlayer.getData(TPAttachmentTypes.SENTENCE);
        for (int y = 0; y < 16 && !sentence.isComplete(); y += step) {
            for (int x = 0; x < 16 && !sentence.isComplete(); x += step) {
                Vec3 hit = new Vec3((x + 0.5) / 16, 1.0, 1 - (y + 0.5) / 16);
                // Each use runs the client's and then the server's item logic in one call, with no
                // tick between uses, where in the game the server acts on a packet and both sides
                // keep ticking.
                out.append(String.format("use at cell (%d, %d): %s%n", x, y, host.useOn(stone, Direction.UP, hit)));
            }
        }
        // A single client tick after all the uses stands for the game's continuous ticking, and no
        // server tick is run.
        host.tick();

        BlockPos platePos = stone.relative(Direction.UP);
        if (host.serverLevel.getBlockEntity(platePos) instanceof TextPlateBlockEntity server) {
            for (SubPlate p : server.getSubPlates())
                out.append(String.format("sub-plate %s at (%d, %d) '%c' paint %s face %s%n", p.size(), p.gridX(), p.gridY(), p.character(),
                        p.hasPaint() ? BuiltInRegistries.BLOCK.getKey(p.paint()) : "none", p.paintFace()));
            TextPlateBlockEntity client = (TextPlateBlockEntity) host.clientLevel.getBlockEntity(platePos);
            boolean same = client != null && client.getSubPlates().equals(server.getSubPlates()) && client.getHorizontalRotation() == server.getHorizontalRotation();
            out.append("client copy: ").append(same ? "the same" : "different").append('\n');
            if (client != null) out.append("renderer: ").append(Host.render(client, TPBlockEntityTypes.TEXT_PLATE.get()).size()).append(" vertices\n");
        }
        out.append("action bar: ").append(host.clientPlayer.actionBar == null ? "(none)" : host.clientPlayer.actionBar.getString()).append('\n');
        return out.toString();
    }

    private Example() {}
}
