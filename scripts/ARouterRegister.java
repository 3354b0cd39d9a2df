/*
 * Build step: registers ARouter's generated route groups the way ARouter's Gradle register plugin does on Android.
 * ARouter finds its groups by scanning the app's dex files; a JVM build has none, so the route map stays empty.
 * This writes a copy of LogisticsCenter into the app's classes whose loadRouterMap() calls register(name) for
 * every ARouter$$Root$$*, ARouter$$Providers$$* and ARouter$$Interceptors$$* class found in the app's classes
 * and in the arouter-api jar (its own services).
 * Usage: java ARouterRegister <app classes dir> <arouter-api classes.jar>
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ARouterRegister {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    private static boolean isGroupIndex(String entry) {
        if (!entry.startsWith(ROUTES) || !entry.endsWith(".class")) return false;
        String simple = entry.substring(ROUTES.length());
        return simple.startsWith("ARouter$$Root$$") || simple.startsWith("ARouter$$Providers$$")
                || simple.startsWith("ARouter$$Interceptors$$");
    }

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        List<String> names = new ArrayList<>();
        File[] generated = new File(classes, ROUTES).listFiles();
        if (generated != null) {
            for (File f : generated) {
                if (isGroupIndex(ROUTES + f.getName())) names.add(ROUTES + f.getName());
            }
        }
        byte[] center;
        try (JarFile jar = new JarFile(args[1])) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName();
                if (isGroupIndex(name)) names.add(name);
            }
            try (InputStream in = jar.getInputStream(jar.getEntry(CENTER + ".class"))) {
                center = in.readAllBytes();
            }
        }
        Collections.sort(names);
        List<String> classNames = new ArrayList<>();
        for (String n : names) classNames.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));

        ClassReader reader = new ClassReader(center);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String c : classNames) {
                                super.visitLdcInsn(c);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        File out = new File(classes, CENTER + ".class");
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), writer.toByteArray());
        System.out.println("ARouter groups registered in LogisticsCenter.loadRouterMap: " + classNames);
    }
}
