// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft;

import java.util.List;

public interface class_8103 {
    List<String> field_42246 = List.of(class_8111.field_42335, class_8111.field_42337, class_8111.field_42338, class_8111.field_42339);
    List<String> field_42249 = List.of("explosion", "player_explosion");
}
