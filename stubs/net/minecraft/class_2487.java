// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public boolean method_10577(String key) { return values.get(key) instanceof Byte b && b != 0; }
    public void method_10582(String key, String value) { values.put(key, value); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    // Type 1 is a byte (booleans are kept so), 8 a string
    public boolean method_10573(String key, int type) { return type == 1 ? values.get(key) instanceof Byte : type == 8 && values.get(key) instanceof String; }
}
