#!/usr/bin/env python3
"""Android resource step of the Maven build (no Gradle, no Android SDK here).

Unpacks the AAR libraries (classes into target/classes), compiles src/main/res with the AAR
resources through Debian's aapt into target/resources.ap_, writes the R classes and Robolectric's
test_config.properties. Called by the pom in generate-sources:
    android-res.py BASEDIR AAR_CLASSPATH_FILE ANDROID_ALL_JAR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, aar_file, android_all = sys.argv[1:4]
T = os.path.join(base, 'target')
os.makedirs(os.path.join(T, 'tmp'), exist_ok=True)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.eldero.jmportal.android.app'
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(base, 'src/main/res')
SRC = os.path.join(base, 'src/main/java')


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def aapt(args):
    # aapt warns for every lookup of a stub id past framework-res's entries: those lines are dropped
    r = subprocess.run(['aapt'] + args, capture_output=True, text=True)
    sys.stderr.write(''.join(l + '\n' for l in (r.stdout + r.stderr).splitlines()
                             if not l.startswith('ResourceType W')))
    if r.returncode:
        sys.exit('aapt failed')


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


# 0. The sources in the build: src/main/java less the files named in build/left-out.txt
#    (gitignore-like patterns, `!` brings a path back in, the last match counts), as links.
import fnmatch
patterns = [l.strip() for l in read(os.path.join(base, 'build', 'left-out.txt')).splitlines()
            if l.strip() and not l.startswith('#')]
mirror = os.path.join(T, 'build-src')
shutil.rmtree(mirror, ignore_errors=True)
for f in glob.glob(os.path.join(SRC, '**', '*.*'), recursive=True):
    rel = os.path.relpath(f, SRC)
    out = False
    for p in patterns:
        if fnmatch.fnmatch(rel, p.lstrip('!')):
            out = not p.startswith('!')
    if not out and rel.endswith(('.java', '.kt')):
        os.makedirs(os.path.dirname(os.path.join(mirror, rel)), exist_ok=True)
        os.symlink(f, os.path.join(mirror, rel))

# 1. Unpack each AAR: classes (and libs/*.jar) into target/classes, res and R.txt kept aside.
aars = [p for p in read(aar_file).strip().split(os.pathsep) if p.endswith('.aar')]
libs = []  # (package, res dir or None, R.txt path)
classes = os.path.join(T, 'classes')
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aars', name)
    stamp = os.path.join(out, '.stamp')
    with zipfile.ZipFile(aar) as z:
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            z.extractall(out)
            write(stamp, '')
        for jar in ['classes.jar'] + [n for n in z.namelist() if n.startswith('libs/') and n.endswith('.jar')]:
            jp = os.path.join(out, jar)
            if os.path.exists(jp):
                with zipfile.ZipFile(jp) as j:
                    for n in j.namelist():
                        if not n.endswith('/') and not n.startswith('META-INF/versions/'):
                            dest = os.path.join(classes, n)
                            if not os.path.exists(dest):
                                j.extract(n, classes)
    m = re.search(r'package="([^"]+)"', read(os.path.join(out, 'AndroidManifest.xml')))
    res = os.path.join(out, 'res')
    libs.append((m.group(1), res if os.path.isdir(res) and os.listdir(res) else None,
                 os.path.join(out, 'R.txt')))

# 1b. Test-only AARs (Robolectric's androidx.test): their classes into target/test-classes.
for aar in read(os.path.join(T, 'test-aar-classpath.txt')).strip().split(os.pathsep):
    if aar.endswith('.aar') and aar not in aars:
        with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open('classes.jar')) as j:
            j.extractall(os.path.join(T, 'test-classes'))

# 2. Library res copies with the aapt2-only spellings rewritten for aapt v1.
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')
res_dirs = []
for pkg, res, _ in libs:
    if not res:
        continue
    dest = os.path.join(T, 'aar-res', pkg)
    res_dirs.append(dest)
    if os.path.exists(dest + '.stamp'):
        continue
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(res, dest)
    macros = {}
    files = glob.glob(os.path.join(dest, '**', '*.xml'), recursive=True)
    for f in files:
        for k, v in macro_re.findall(read(f)):
            macros[k] = v.strip()
    for f in files:
        t = read(f)
        o = t
        t = macro_re.sub('', t)
        for k, v in macros.items():
            t = t.replace('@macro/' + k, v)
        t = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
        t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        if t != o:
            write(f, t)
    write(dest + '.stamp', '')

all_res = [APP_RES] + res_dirs

# 2b. res/values/public.xml pins each resource the app ships to its id in the first commit's R.java
#     files (aapt v1 always puts attr at type 1, so attr and anim keep aapt's own ids).
first_ids = {}
for f in glob.glob(os.path.join(SRC, '**', 'R.java'), recursive=True):
    typ = None
    for line in read(f).splitlines():
        m = re.search(r'class (\w+)\s*\{', line)
        if m:
            typ = {'Id': 'id', 'Ids': 'id'}.get(m.group(1), m.group(1))
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and typ:
            first_ids[(typ, m.group(1))] = int(m.group(2), 0)
shipped = set()
for f in glob.glob(os.path.join(APP_RES, '*', '*')):
    kind = os.path.basename(os.path.dirname(f)).split('-')[0]
    t = read(f) if f.endswith('.xml') else ''
    if kind == 'values':
        if f.endswith('public.xml'):
            continue
        for tag, typ, name in re.findall(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', t):
            typ = typ or {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                          'attr': None, 'enum': None, 'flag': None}.get(tag, tag)
            if typ:
                shipped.add((typ, name.replace('.', '_')))
    else:
        shipped.add((kind, os.path.basename(f).split('.')[0]))
    shipped.update(('id', i) for i in re.findall(r'@\+id/(\w+)', t))
pins = sorted((first_ids[k], k) for k in shipped if k in first_ids and k[0] not in ('attr', 'anim'))
styles = {}
for f in glob.glob(os.path.join(APP_RES, 'values*', '*.xml')):
    for n in re.findall(r'<style\s+name="([^"]+)"', read(f)):
        styles[n.replace('.', '_')] = n
public = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/android-res.py: ids of the first commit\'s R classes. -->\n<resources>\n' + ''.join(
    '  <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, styles.get(n, n) if typ == 'style' else n, rid)
    for rid, (typ, n) in pins) + '</resources>\n'
public_xml = os.path.join(APP_RES, 'values', 'public.xml')
if not os.path.exists(public_xml) or read(public_xml) != public:
    write(public_xml, public)

# 3. Every @+id declared up front (material uses @id/x before @+id/x).
ids = set()
for d in all_res:
    for f in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True):
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', read(f)))
gen_res = os.path.join(T, 'generated-res')
write(os.path.join(gen_res, 'values', 'ids.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
      ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')

# 4. A stub "android" package with the framework names newer than the API-29 framework-res,
#    each with its real SDK 35 id from android.R in the android-all jar.
fw = {}
for line in subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout.splitlines():
    m = re.match(r'\s+spec resource 0x(\w+) android:(\w+)/(\S+):', line)
    if m:
        fw.setdefault(m.group(2), {})[m.group(3)] = int(m.group(1), 16)
wanted = {}
ref_re = re.compile(r'[@?]android:(?:(\w+)/)?([A-Za-z0-9_.]+)')
for d in all_res + [gen_res]:
    for f in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True):
        t = read(f)
        for typ, n in ref_re.findall(t):
            wanted.setdefault(typ or 'attr', set()).add(n)
        for n in re.findall(r'\sandroid:([A-Za-z0-9_]+)=', t):
            wanted.setdefault('attr', set()).add(n)
        for n in re.findall(r'name="android:([A-Za-z0-9_.]+)"', t):
            wanted.setdefault('attr', set()).add(n)
missing = {typ: sorted(n for n in names if n not in fw.get(typ, {})) for typ, names in wanted.items()}
stub_apk = os.path.join(T, 'android-stub.apk')
sdk_ids = {}
for typ in missing:
    if not missing[typ]:
        continue
    out = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$' + typ],
                         capture_output=True, text=True).stdout
    for n, v in re.findall(r'static final int (\w+) = (-?\d+);', out):
        sdk_ids[(typ, n.replace('_', '.') if typ == 'style' else n)] = int(v) & 0xffffffff
stub_res = os.path.join(T, 'android-stub', 'res')
shutil.rmtree(os.path.join(T, 'android-stub'), ignore_errors=True)
body = []
for typ, names in sorted(missing.items()):
    found = [(sdk_ids[(typ, n)], n) for n in names if (typ, n) in sdk_ids]
    if not found:
        continue
    # pad the type so that every real entry index below the stub's exists
    taken = {i & 0xffff for i in fw.get(typ, {}).values()} | {i & 0xffff for i, _ in found}
    top = max(taken)
    tid = found[0][0] & 0xffff0000
    for idx in range(top + 1):
        if idx in {i & 0xffff for i, _ in found}:
            continue
        pad = 'stub_pad_%s_%d' % (typ, idx)
        found.append((tid | idx, pad))
    for rid, n in sorted(found):
        if typ == 'attr':
            body.append('  <attr name="%s"/>' % n)
        elif typ == 'style':
            body.append('  <style name="%s"/>' % n)
        else:
            body.append('  <item type="%s" name="%s">%s</item>' % (typ, n, {'color': '#000', 'dimen': '0dp', 'bool': 'false', 'integer': '0'}.get(typ, '')))
        body.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, n, rid))
write(os.path.join(stub_res, 'values', 'values.xml'),
      '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(body) + '\n</resources>\n')
write(os.path.join(T, 'android-stub', 'AndroidManifest.xml'),
      '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
aapt(['package', '-f', '-x', '-M', os.path.join(T, 'android-stub', 'AndroidManifest.xml'),
      '-S', stub_res, '-F', stub_apk])

# 5. aapt: app res first, then the generated ids, then each library as an overlay.
gen = os.path.join(T, 'aapt-gen')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
       '--min-sdk-version', '24', '--target-sdk-version', '34']
for d in [APP_RES] + res_dirs + [gen_res]:
    if os.path.isdir(d):
        cmd += ['-S', d]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
# framework-res first: with the stub first aapt kept framework attrs as raw strings
# (layout_width="match_parent", foregroundGravity="fill_horizontal|top"), which inflation rejects.
cmd += ['-I', FRAMEWORK, '-I', stub_apk, '-J', gen, '--output-text-symbols', gen,
        '-F', os.path.join(T, 'resources.ap_')]
aapt(cmd)

# 6. R classes: the manifest package and this project's packages get the names the code uses,
#    each library package the names of its own R.txt, all with aapt's final values.
symbols = {}  # (type, name) -> (java type, value)
for line in read(os.path.join(gen, 'R.txt')).splitlines():
    jt, typ, name, value = line.split(' ', 3)
    symbols[(typ, name)] = (jt, value)


def r_class(pkg, keys):
    by_type = {}
    for typ, name in keys:
        if (typ, name) in symbols:
            by_type.setdefault(typ, []).append(name)
    out = ['package %s;' % pkg, '', 'public final class R {', '  private R() {}']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for name in sorted(set(by_type[typ])):
            jt, value = symbols[(typ, name)]
            out.append('    public static %s %s = %s;' % (jt, name, value.replace('{ }', '{}')))
        out.append('  }')
    out.append('}')
    return '\n'.join(out) + '\n'


rdir = os.path.join(T, 'generated-sources', 'r')
shutil.rmtree(rdir, ignore_errors=True)
used = set()
project_pkgs = {APP_PACKAGE, 'com.eldero.android.platform.architecture'}
for f in glob.glob(os.path.join(SRC, '**', '*.*'), recursive=True):
    if f.endswith('/R.java'):
        project_pkgs.add(os.path.relpath(os.path.dirname(f), SRC).replace('/', '.'))
    elif f.endswith(('.java', '.kt')):
        used.update(re.findall(r'\bR\.(\w+)\.(\w+)', read(f)))
for f in glob.glob(os.path.join(base, 'src/test/java', '**', '*.*'), recursive=True):
    used.update(re.findall(r'\bR\.(\w+)\.(\w+)', read(f)))
for typ, name in list(used):
    if typ == 'styleable':
        used.update(k for k in symbols if k[0] == 'styleable' and k[1].startswith(name + '_'))
lib_pkgs = {}
for pkg, _, rtxt in libs:
    if os.path.exists(rtxt):
        lib_pkgs.setdefault(pkg, set()).update(
            tuple(l.split(' ')[1:3]) for l in read(rtxt).splitlines() if l.strip())
for pkg in sorted(set(lib_pkgs) | project_pkgs):
    keys = lib_pkgs.get(pkg, set()) | (used if pkg in project_pkgs else set())
    write(os.path.join(rdir, pkg.replace('.', '/'), 'R.java'), r_class(pkg, keys))

# 7. Robolectric reads the resources through this file (what the Android Gradle plugin writes).
write(os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
      'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
      % (os.path.join(T, 'resources.ap_'), MANIFEST, assets, APP_PACKAGE))
