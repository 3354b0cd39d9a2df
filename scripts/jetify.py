#!/usr/bin/env python3
"""Usage: jetify.py [--support] <jar>...
Fits classes built for Android's dexer, not for a JVM, to run on the JVM that runs Robolectric, in place:
- a Java 7 class (version 51) without stack map frames, as some served jars ship (the WeChat OpenSDK), fails the
  JVM's verifier; marked version 50, it is checked by the older verifier, which needs no frames;
- with --support: some served AARs (SmartRefreshLayout 2.x) were compiled against the old support library and are
  meant to be "jetified" by the Android build, which rewrites their android.support references to androidx; each
  CONSTANT_Utf8 of each class is rewritten through the map below."""
import struct, sys, zipfile, os, shutil

MAP = [  # old prefix or class -> new, the longest first
    ("android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/annotation/", "androidx/annotation/"),
]


def rewrite(text):
    if "android/support/" not in text:
        return text
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def patch_class(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i, changed = 10, 1, False
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            text = raw.decode("utf-8", "surrogatepass")
            new = rewrite(text)
            if new != text:
                changed = True
                raw = new.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(raw)) + raw
            pos += 3 + length
        else:
            size = sizes[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out), changed


def jetify(jar, support):
    with zipfile.ZipFile(jar) as src:
        if not any(needs_work(src.read(i.filename), support) for i in src.infolist() if i.filename.endswith(".class")):
            return False
    tmp = jar + ".jetified"
    changed_any = False
    with zipfile.ZipFile(jar) as src, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as dst:
        for info in src.infolist():
            data = src.read(info.filename)
            if info.filename.endswith(".class"):
                if support and b"android/support/" in data:
                    data, changed = patch_class(data)
                    changed_any |= changed
                if frameless_java7(data):
                    data = data[:6] + struct.pack(">H", 50) + data[8:]
                    changed_any = True
            dst.writestr(info, data)
    if changed_any:
        shutil.move(tmp, jar)
    else:
        os.remove(tmp)
    return changed_any


def frameless_java7(data):
    return struct.unpack(">H", data[6:8])[0] == 51 and b"StackMapTable" not in data


def needs_work(data, support):
    return frameless_java7(data) or support and b"android/support/" in data


if __name__ == "__main__":
    args = sys.argv[1:]
    support = "--support" in args
    for jar in [a for a in args if a != "--support"]:
        if jetify(jar, support):
            print("jetified " + jar)
