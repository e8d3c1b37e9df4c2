"""Rewrites an unpacked AAR's res for Debian's aapt, which is older than the AARs: <id name=".."/>
becomes <item type="id" .../>, a layout's
forward @id becomes @+id, android:lStar goes, a format on an android: attr goes, a\nfraction <dimen> becomes an <item type="dimen">, each
<macro> is replaced by its value where it is used, and folders for API 30 on go."""
import os, re, shutil, sys

root = sys.argv[1]
# Folders for API 30 and newer name attributes that the API 29 framework-res.apk lacks.
for d in os.listdir(root):
    if re.search(r"-v(3\d|[4-9]\d)(-|$)", d):
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(".xml")]
texts = {f: open(f, encoding="utf-8").read() for f in files}
macros = {}
for t in texts.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
for f, t in texts.items():
    n = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    n = re.sub(r'[^\n]*android:lStar[^\n]*\n', '', n)
    n = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', n)
    n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', n)
    n = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', n)
    if os.sep + "layout" in f:
        n = n.replace('"@id/', '"@+id/')
    for _ in range(3):
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
    if n != t:
        open(f, "w", encoding="utf-8").write(n)
