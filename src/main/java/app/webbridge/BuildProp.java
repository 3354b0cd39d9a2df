package app.webbridge;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/** 系统属性 */
public class BuildProp {

    private final Properties props;

    private BuildProp() throws IOException {
        props = new Properties();
        props.load(new FileInputStream(
                new File(Environment.getRootDirectory(), "build.prop")));
    }

    /**
     * 加载系统属性
     *
     * @return {@link BuildProp}
     * @throws IOException 异常
     */
    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    /**
     * 获得属性
     *
     * @param name 属性名
     * @return 值或者{@code null}
     */
    public String getProperty(String name) {
        return props.getProperty(name);
    }
}
