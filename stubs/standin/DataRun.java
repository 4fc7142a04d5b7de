// Stand-in for the host (NeoForge's data run): loads the mod, posts GatherDataEvent and runs the providers.
package standin;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    /** Writes into the folder given, by default src/generated/resources. */
    public static void main(String[] args) throws IOException {
        run(Path.of(args.length > 0 ? args[0] : "src/generated/resources"));
    }

    public static void run(Path output) throws IOException {
        Host.load();
        DataGenerator generator = new DataGenerator(output);
        Host.MOD_BUS.post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        generator.run();
    }

    private DataRun() {}
}
