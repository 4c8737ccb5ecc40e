#!/usr/bin/env python3
"""Makes the libraries' resources readable by Debian's aapt (aapt1, linking against API 29):
writes aapt2-only forms (id tags, macros, forward id references) in aapt1's, and leaves out
the framework attributes that API 29 lacks.
With --r JAR RDIR, after aapt: puts those attributes back into the styleables of the generated
R classes, with their ids from Android's own R (in JAR), as the libraries' code reads them."""
import json, os, re, subprocess, sys, tempfile, zipfile

if sys.argv[1] == "--r":
    jar, rdir = sys.argv[2], sys.argv[3]
    removed = json.load(open(os.path.join(rdir, "removed-attrs.json")))
    with tempfile.TemporaryDirectory() as tmp:
        zipfile.ZipFile(jar).extract("android/R$attr.class", tmp)
        out = subprocess.run(["javap", "-constants", "-cp", tmp, "android.R$attr"], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}
    for dirpath, _, files in os.walk(rdir):
        if "R.java" not in files:
            continue
        path = os.path.join(dirpath, "R.java")
        text = open(path).read()
        for styleable, attrs in removed.items():
            m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(styleable), text)
            if not m:
                continue
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
            add = [(a, ids[a]) for a in attrs if a in ids]
            new = sorted(old + [i for _, i in add])
            def reindex(f):
                return "public static final int %s_%s = %d;" % (styleable, f.group(1), new.index(old[int(f.group(2))]))
            text = re.sub(r"public static final int %s_(\w+) = (\d+);" % re.escape(styleable), reindex, text)
            fields = "".join("\n        public static final int %s_android_%s = %d;" % (styleable, a, new.index(i)) for a, i in add)
            text = text.replace(m.group(0), "public static final int[] %s = {\n            %s\n        };%s" % (
                styleable, ", ".join("0x%08x" % i for i in new), fields))
        open(path, "w").write(text)
    sys.exit(0)

framework, root = sys.argv[1], sys.argv[2]
removed = {}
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
            out, seen, styleable = [], None, None
            for line in text.split("\n"):
                if unknown_android_attr(line):
                    if seen is not None:
                        removed.setdefault(styleable, []).extend(
                            a for a in re.findall(r'name="android:(\w+)"', line) if a not in removed.get(styleable, []))
                    continue
                if "<declare-styleable" in line:
                    seen = set()
                    styleable = re.search(r'name="([^"]+)"', line).group(1)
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
json.dump(removed, open(os.path.join(root, "removed-attrs.json"), "w"))
