/*
 * Runs data generation into a temporary folder and requires the result to match
 * src/generated/resources file for file and text for text, then spot-checks the creative tab and
 * block names in the lang file and one item model's texture.
 */
package com.zenmevio.textplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DataRun;

/** The data run writes the lang file and item models that are committed. */
class DataRunTest {

    /**
     * Lists regular files relative to root in sorted order, so two trees compare regardless of
     * walk order; the try closes the stream Files.walk opens.
     */
    private static List<Path> files(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile).map(root::relativize).sorted().toList();
        }
    }

    @Test
    void theDataRunWritesTheCommittedResources(@TempDir Path output) throws IOException {
        DataRun.run(output);
        Path committed = Path.of("src/generated/resources");
        // Equal lists mean no file is missing or extra on either side before any contents are
        // compared.
        assertEquals(files(committed), files(output));
        // The relative path is the assertion message, so a mismatch names the file whose committed
        // copy differs.
        for (Path file : files(output))
            assertEquals(Files.readString(committed.resolve(file)), Files.readString(output.resolve(file)), file.toString());

        String lang = Files.readString(output.resolve("assets/textplates/lang/en_us.json"));
        assertTrue(lang.contains("\"itemGroup.textplates.main\": \"TextPlates\""));
        assertTrue(lang.contains("\"block.textplates.text_plate\": \"Text Plate\""));
        assertTrue(Files.readString(output.resolve("assets/textplates/models/item/tiny_plate.json")).contains("\"layer0\": \"textplates:item/tiny_plate\""));
    }
}
