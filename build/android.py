#!/usr/bin/env python3
"""The Android part of the Maven build: unpacks the AARs onto the class path, compiles the app's
res with every library's res through Debian's aapt v1, pins the ids of the checked-in R.java,
compiles the library R classes, BuildConfig and the (empty) data-binding mapper, and writes Robolectric's test_config.properties.
Run by exec-maven-plugin with the project's target folder as its only argument."""
import os, re, shutil, subprocess, sys, zipfile, glob

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
CLASSES = os.path.join(TARGET, "classes")
AAR_DIR = os.path.join(TARGET, "aar")
APP_R = os.path.join(ROOT, "src/main/java/com/teldefen/video/R.java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AAR_DIR, name)
        if not os.path.exists(os.path.join(out, ".done")):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            old_names = []
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith(".class") and not n.startswith("META-INF") and n != "module-info.class":
                                z.extract(n, CLASSES)
                                if b"android/support/" in z.read(n):
                                    old_names.append(os.path.join(CLASSES, n))
            if old_names:
                tools = os.pathsep.join(glob.glob(os.path.join(TARGET, "tools", "*.jar")))
                subprocess.run(["java", "-cp", tools, os.path.join(ROOT, "build", "Jetify.java")] + old_names, check=True)
            open(os.path.join(out, ".done"), "w").close()
        libs.append(out)
    return libs


VALUE_FIXES = [
    (re.compile(r'<attr format="([^"]*)" name="([^"]+)"'), r'<attr name="\2" format="\1"'),
    (re.compile(r'<attr name="android:([A-Za-z]+)" format="[^"]*"'), r'<attr name="android:\1"'),
    (re.compile(r'name="android:lStar"'), 'name="android_lStar"'),
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>'), r'<item type="dimen" format="fraction" name="\1">\2</item>'),
]


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for pat, rep in VALUE_FIXES:
        text = pat.sub(rep, text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            key = re.match(r'<attr name="([^"]+)"', line)
            if key and key.group(1) in seen and line.rstrip().endswith("/>"):
                out.append(line[line.index("/>") + 2:])
                continue
            if key:
                seen.add(key.group(1))
            out.append(line)
        return "".join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    return text, macros


def copy_res(src, dst, all_macros):
    for folder in sorted(os.listdir(src)):
        if re.search(r'-v(3\d)\b', folder) or not os.listdir(os.path.join(src, folder)):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if folder.startswith("values"):
                text, macros = fix_values(text)
                all_macros.update(macros)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            open(d, "w", encoding="utf-8").write(text)


def inline_macros(folder, macros):
    for path in glob.glob(os.path.join(folder, "*", "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if "@macro/" in text:
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            open(path, "w", encoding="utf-8").write(text)


def app_r_entries():
    entries, kind = [], None
    for line in open(APP_R, encoding="utf-8"):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (0x[0-9a-f]+);', line)
        if m:
            entries.append((kind, m.group(1), m.group(2)))
    return entries


def write_public(app_res, entries):
    styles = {}
    for path in glob.glob(os.path.join(app_res, "values*", "*.xml")):
        for s in re.findall(r'<style name="([^"]+)"', open(path, encoding="utf-8").read()):
            styles[s.replace(".", "_")] = s
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name, value in entries:
        res_name = styles.get(name, name) if kind == "style" else name
        if kind == "id":
            lines.append('  <item type="id" name="%s"/>' % name)
        lines.append('  <public type="%s" name="%s" id="%s"/>' % (kind, res_name, value))
    lines.append('  <attr name="android_lStar" format="float"/>')
    lines.append("</resources>")
    open(os.path.join(app_res, "values", "zz_public.xml"), "w", encoding="utf-8").write("\n".join(lines))


def check_r(gen_dir, entries):
    text = open(os.path.join(gen_dir, "com/teldefen/video/R.java"), encoding="utf-8").read()
    got, kind = {}, None
    for line in text.splitlines():
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+)=(0x[0-9a-f]+);', line)
        if m:
            got[(kind, m.group(1))] = m.group(2)
    bad = [(k, n, v, got.get((k, n))) for k, n, v in entries if got.get((k, n)) != v]
    if bad:
        sys.exit("R.java differs from aapt's ids: %s" % bad[:20])
    os.remove(os.path.join(gen_dir, "com/teldefen/video/R.java"))


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = unpack_aars()
    res_root = os.path.join(TARGET, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros = {}
    app_res = os.path.join(res_root, "app")
    shutil.copytree(os.path.join(ROOT, "src/main/res"), app_res)
    res_dirs, packages = [app_res], []
    for lib in libs:
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            r_txt = os.path.join(lib, "R.txt")
            has_r = os.path.exists(r_txt) and os.path.getsize(r_txt) > 0
            if pkg and (has_r or os.path.isdir(os.path.join(lib, "res"))) and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
        if os.path.isdir(os.path.join(lib, "res")):
            dst = os.path.join(res_root, os.path.basename(lib))
            copy_res(os.path.join(lib, "res"), dst, macros)
            if os.path.isdir(dst) and any(os.listdir(os.path.join(dst, f)) for f in os.listdir(dst)):
                res_dirs.append(dst)
    inline_macros(res_root, macros)
    entries = app_r_entries()
    write_public(app_res, entries)
    gen = os.path.join(TARGET, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    check_r(gen, entries)
    bc = os.path.join(gen, "com/teldefen/video/BuildConfig.java")
    os.makedirs(os.path.dirname(bc), exist_ok=True)
    open(bc, "w").write("package com.teldefen.video;\n\npublic final class BuildConfig {\n"
                        "  public static final boolean DEBUG = false;\n"
                        "  public static final String APPLICATION_ID = \"com.teldefen.video\";\n}\n")
    mapper = os.path.join(gen, "androidx/databinding/DataBinderMapperImpl.java")
    os.makedirs(os.path.dirname(mapper), exist_ok=True)
    open(mapper, "w").write("package androidx.databinding;\n\n"
                            "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n}\n")
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    subprocess.run(["javac", "-nowarn", "-source", "17", "-target", "17", "-cp", CLASSES, "-d", CLASSES] + sources, check=True)
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.teldefen.video\n"
        % (MANIFEST, os.path.join(TARGET, "resources.ap_")))


if __name__ == "__main__":
    main()
