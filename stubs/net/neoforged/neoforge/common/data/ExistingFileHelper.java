// Stand-in for the host (NeoForge): checks that referenced resources exist; the stand-in checks none.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {}
