// Stand-in for Minecraft's ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
    class_3218 method_8410();
    class_5819 method_8409();
    boolean method_8649(class_1297 entity);
}
