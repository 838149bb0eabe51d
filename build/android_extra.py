#!/usr/bin/env python3
"""Builds target/android-extra.apk: a resource package named "android" that holds the public
framework resources newer than API 29 which the AndroidX res names (android:lStar ...), each at its
real id as android-all's android.R gives it. Debian's aapt links against API 29 framework-res.apk
and takes this as a second -I package. The names are listed in build/android-extra.txt."""
import os, re, subprocess, sys

T = sys.argv[1]
jar = next(p for p in open(os.path.join(T, "test-cp.txt")).read().strip().split(":") if "android-all" in p)
need = [l.split() for l in open(os.path.join(os.path.dirname(__file__), "android-extra.txt")) if l.strip()]
ids = {}
for typ in sorted(set(t for t, _ in need)):
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$" + typ], capture_output=True, text=True).stdout
    for name, val in re.findall(r"int (\w+) = (-?\d+);", out):
        ids[(typ, name)] = int(val) & 0xffffffff
d = os.path.join(T, "android-extra")
os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
values, public = [], []
for typ, name in need:
    if typ == "attr":
        values.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
    elif typ == "color":
        values.append(f'<color name="{name}">#ff808080</color>')
    elif typ == "dimen":
        values.append(f'<dimen name="{name}">0dp</dimen>')
    elif typ == "style":
        values.append(f'<style name="{name}"/>')
    else:
        values.append(f'<item type="{typ}" name="{name}"/>')
    public.append(f'<public type="{typ}" name="{name}" id="0x{ids[(typ, name)]:08x}"/>')
open(os.path.join(d, "res", "values", "values.xml"), "w").write("<resources>\n" + "\n".join(values) + "\n</resources>\n")
open(os.path.join(d, "res", "values", "public.xml"), "w").write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"),
                "-F", os.path.join(T, "android-extra.apk")], check=True)
