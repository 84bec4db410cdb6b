#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the Android libraries (.aar) that Maven copied to
target/aars, puts their classes on the classpath (target/classes), runs Debian's aapt over the
app's and the libraries' resources to make R (target/generated-sources/r) and the resource apk
that Robolectric reads, and writes Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite(res):
    """The three rewrites Debian's aapt (v1) needs in newer libraries' resources."""
    for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
        if folder.startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            rewrite(os.path.join(out, 'res'))
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith('/') or (member.startswith('META-INF/') and not member.startswith('META-INF/services')):
                        continue
                    # a class that stubs/ stands in for (a gap in a served library) keeps the stub's build
                    if os.path.isfile(os.path.join(ROOT, 'stubs', member.split('$')[0].replace('.class', '') + '.java')):
                        continue
                    z.extract(member, classes)
    package = None
    manifest = os.path.join(out, 'AndroidManifest.xml')
    if os.path.isfile(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        package = m and m.group(1)
    res = os.path.join(out, 'res')
    has_res = os.path.isdir(res) and any(os.scandir(res))
    return package, (res if has_res else None)


def sources(excluded):
    """target/sources, the build's source folder: src/main/java as links, less the Kotlin files left out of
    the build (the Kotlin compiler has no exclude list; javac's excludes are in the pom)."""
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel not in excluded:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(path, os.path.join(out, rel))


def main():
    sources(set(sys.argv[1:]))
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = ['com.cr.wlibrary', 'com.cr.depends'], []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        package, res = unpack(aar, classes)
        if res:
            res_dirs.append(res)
            if package and package not in packages:
                packages.append(package)
    gen = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(T, 'nxjyz_android.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--auto-add-overlay', '--no-version-vectors', '-I', FRAMEWORK, '-F', apk,
            '--extra-packages', ':'.join(packages)]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit('aapt failed')
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cr.nxjyz_android\n'
                % (manifest, apk))


if __name__ == '__main__':
    main()
