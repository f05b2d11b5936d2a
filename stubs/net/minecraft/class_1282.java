// Stand-in for Minecraft's DamageSource.
package net.minecraft;

import java.util.List;

public class class_1282 {
    private final String type;
    /**
     * Minecraft also keeps a separate direct source.
     */
    private final class_1297 attacker;

    public class_1282(String type, class_1297 attacker) { this.type = type; this.attacker = attacker; }

    public class_1297 method_5529() { return attacker; }
    public boolean method_48789(List<String> tag) { return tag.contains(type); }
    public boolean method_49708(String type) { return this.type.equals(type); }
}
