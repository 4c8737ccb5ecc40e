#!/usr/bin/env python3
"""Makes the libraries' resources readable by Debian's aapt (aapt1, linking against API 29):
writes aapt2-only forms (id tags, macros, forward id references) in aapt1's, and leaves out
the framework attributes that API 29 lacks."""
import os, re, subprocess, sys

framework, root = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/([A-Za-z0-9_]+)", dump))
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)

def unknown_android_attr(line):
    return any(a not in known for a in re.findall(r'(?:name="|\?|\?attr/)android:(?:attr/)?([A-Za-z0-9_]+)', line))

for lib in os.listdir(root):
    files = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(root, lib)) for f in fs if f.endswith(".xml")]
    macros = {}
    for path in files:
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(open(path, encoding="utf-8").read()))
    def expand(text):
        for _ in range(5):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        return text
    for path in files:
        text = open(path, encoding="utf-8").read()
        orig = text
        values = os.path.basename(os.path.dirname(path)).startswith("values")
        text = expand(MACRO.sub("", text))
        if values:
            text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
            text = re.sub(r"<id name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            out, seen = [], None
            for line in text.split("\n"):
                if unknown_android_attr(line):
                    continue
                if "<declare-styleable" in line:
                    seen = set()
                elif "</declare-styleable>" in line:
                    seen = None
                elif seen is not None:
                    m = re.search(r'<attr\b[^>]*name="([^"]+)"[^>]*/>', line)
                    if m:
                        if m.group(1) in seen:
                            continue
                        seen.add(m.group(1))
                out.append(line)
            text = "\n".join(out)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = "\n".join(l for l in text.split("\n") if not unknown_android_attr(l))
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)
