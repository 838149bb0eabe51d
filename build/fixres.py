#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/values*/*.xml into the syntax that Debian's aapt (aapt 1) reads:
<id name> as <item type="id">, no format= on android: attrs, <macro> inlined where used,
@id/ forward references in layouts as @+id/, percent dimens as fraction items."""
import pathlib, re, sys

for res in sys.argv[1:]:
    files = list(pathlib.Path(res).glob("values*/*.xml"))
    macros = {}
    percent = set()
    for f in files:
        percent |= set(re.findall(r'<dimen name="([^"]+)">[-0-9.]+%</dimen>', f.read_text("utf-8")))
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text("utf-8")):
            macros[m.group(1)] = m.group(2).strip()
    for f in pathlib.Path(res).glob("*/*.xml"):
        text = f.read_text("utf-8")
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        if f.parent.name.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        for name in percent:
            new = re.sub(r'<dimen name="%s">([^<]*)</dimen>' % re.escape(name), r'<item name="%s" type="fraction">\1</item>' % name, new)
            new = new.replace('@dimen/%s<' % name, '@fraction/%s<' % name).replace('@dimen/%s"' % name, '@fraction/%s"' % name)
        if new != text:
            f.write_text(new, "utf-8")
