#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, packages the app's and the libraries' resources with aapt and
writes the R sources and Robolectric's test_config.properties.

usage: android.py <app src/main> <module target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

main_dir, target = (os.path.abspath(a) for a in sys.argv[1:3])
aars, classes = os.path.join(target, "aars"), os.path.join(target, "classes")
lib_res, gen = os.path.join(target, "aar-res"), os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# App packages whose code imports R; lib_coroutine, lib_rx and lib_eventbus keep their own R$string.
APP_PACKAGES = ["com.yzq.common", "com.yzq.course_module", "com.yzq.shop_module",
                "com.yzq.module_member", "com.yzq.module_guolin", "com.yzq.lib_widget"]


def unpack_classes(jar, fresh):
    """The classes, and the Kotlin module files that let the compiler find top-level functions."""
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".kotlin_module") or fresh and n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, classes)


def fix_res(src, dst):
    """The three spots where Debian's aapt reads library res more strictly than Google's tools."""
    for root, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(root, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            p, q = os.path.join(root, f), os.path.join(out, f)
            if not f.endswith(".xml"):
                shutil.copy(p, q)
                continue
            text = open(p, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r'\1\2', text)
            text = re.sub(r'(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r'\1', text)
            if os.path.basename(root).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(q, "w", encoding="utf-8").write(text)


os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], list(APP_PACKAGES)
for aar in sorted(os.listdir(aars)):
    if not aar.endswith(".aar"):
        continue
    work = os.path.join(target, "aar", aar[:-4])
    fresh = not os.path.isdir(work)
    if fresh:
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(work)
    libs = os.path.join(work, "libs")
    jars = [os.path.join(work, "classes.jar")] + (
        [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")] if os.path.isdir(libs) else [])
    for jar in jars:
        if os.path.isfile(jar):
            unpack_classes(jar, fresh)
    # The old support library only comes with AndPermission; its resources twin AndroidX's.
    if aar.startswith(("support-", "coordinatorlayout-28", "swiperefreshlayout-28", "drawerlayout-28",
                       "customview-28", "viewpager-28", "loader-28", "asynclayoutinflater-28",
                       "cursoradapter-28", "documentfile-28", "interpolator-28", "localbroadcastmanager-28",
                       "print-28", "slidingpanelayout-28", "versionedparcelable-28")):
        continue
    package = re.search(r'package="([^"]+)"', open(os.path.join(work, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    if package not in packages:
        packages.append(package)
    res = os.path.join(work, "res")
    if os.path.isdir(res) and os.listdir(res):
        if fresh:
            fix_res(res, os.path.join(lib_res, aar[:-4]))
        res_dirs.append(os.path.join(lib_res, aar[:-4]))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(main_dir, "AndroidManifest.xml"),
       "-S", os.path.join(main_dir, "res")]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(main_dir, "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=com.welvatro.hm_kajs\n")
