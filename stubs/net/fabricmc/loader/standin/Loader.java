// Stand-in for Fabric Loader and its Mixin service: weaves the mixins, starts the mod.
package net.fabricmc.loader.standin;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    static IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    public static void premain(String args, Instrumentation instrumentation) throws Exception { agentmain(args, instrumentation); }

    public static void agentmain(String args, Instrumentation instrumentation) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        // Takes each mixins entry as a plain string; Fabric Loader also accepts an object naming
        // the config and its environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // Only a launcher may move the environment through its phases
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new Loader());
        // Entries must be class-name strings; Fabric Loader also accepts objects giving an adapter
        // and a value.
        for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
        // Only classes under net/minecraft/ are woven; under Fabric Loader, mixins may target
        // classes of any package.
        if (!name.startsWith("net/minecraft/")) return null;
        try {
            return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
        } catch (Throwable t) {
            t.printStackTrace(); // else the JVM would load the class unwoven
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    public String getName() { return "IxroNo stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return String.valueOf(properties.getOrDefault(key, def)); }
}
