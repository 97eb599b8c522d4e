#!/usr/bin/env python3
"""Compiles src/main/res with the unpacked AARs' res through Debian's aapt (API 29 framework-res).

Usage: aapt.py unpack PROJECT_DIR   (initialize: unzips target/aar-files/*.aar into target/aar/<artifactId>-<version>/;
                                    the few AARs built on the old support library get their class names moved to androidx)
       aapt.py compile PROJECT_DIR  (generate-sources)
- Each AAR's res/ is copied to target/aar-res/ and rewritten where aapt 1 rejects it (see shared notes, deps.md):
  <id> tags, format= on android: attrs, folders for API 30+, android:lStar, <macro>, fraction dimens, forward @id refs.
- aapt writes R.java for the app's module packages and every library package into target/generated-sources/r,
  and the compiled resources (with src/main/assets) into target/res.ap_.
- Robolectric finds them through com/android/tools/test_config.properties in target/test-classes.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MODULE_PACKAGES = [
    'com.belnovik.libcore', 'com.altetra.modelmodule', 'com.altetra.usermodule', 'com.altetra.othermodule',
    'com.altetra.vipmodule', 'top.quanotra.mkbaselib', 'top.quanotra.dynamicdomainsupport',
    'com.jalsalix.moduleshare', 'com.jalsalix.commonui', 'com.belnovik.model.viewer',
    'com.just.agentweb', 'com.kingfisher.easyviewindicator', 'com.zhy.view.flowlayout', 'com.ruffian.library.widget',
    'com.jaygoo.widget',
]
HIGH_API = re.compile(r'-v(\d+)$')


def normalise_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def normalise(src, dst, macros):
    for folder in os.listdir(src):
        m = HIGH_API.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if folder.startswith('values'):
                text = normalise_values(text)
                text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                if folder.startswith('layout'):
                    text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def read_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith('values'):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                if name.endswith('.xml'):
                    with open(os.path.join(res, folder, name), encoding='utf-8') as f:
                        for k, v in re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', f.read()):
                            macros[k] = v.strip()
    # a macro may name another macro
    for _ in range(3):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), v)
    return macros


# Served AARs still compiled against the support library (ARouter, SmartRefreshLayout): the names they use, moved to
# androidx the way the jetifier does it for a Gradle build.
SUPPORT_PREFIXES = ('arouter-api-', 'refresh-')
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/FragmentActivity', 'androidx/fragment/app/FragmentActivity'),
    ('android/support/v4/app/FragmentManager', 'androidx/fragment/app/FragmentManager'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def to_androidx(text):
    for old, new in SUPPORT_TO_ANDROIDX:
        text = text.replace(old, new)
    return text


def rewrite_class(data):
    """Rewrites the class names in a class file's constant pool; the rest of the file is kept as it is."""
    out = bytearray(data[:10])
    count, pos, index = int.from_bytes(data[8:10], 'big'), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = to_androidx(data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            size = CP_SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def jetify(jar):
    with zipfile.ZipFile(jar) as src:
        entries = [(info, src.read(info)) for info in src.infolist()]
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as dst:
        for info, data in entries:
            dst.writestr(info, rewrite_class(data) if info.filename.endswith('.class') else data)


def unpack(target, aar_dir):
    files = os.path.join(target, 'aar-files')
    for name in sorted(os.listdir(files)):
        out = os.path.join(aar_dir, name[:-len('.aar')])
        if name.endswith('.aar') and not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(files, name)) as aar:
                aar.extractall(out)
            if name.startswith(SUPPORT_PREFIXES):
                jetify(os.path.join(out, 'classes.jar'))
    with open(os.path.join(aar_dir, 'unpacked'), 'w') as f:
        f.write('')


def main():
    mode, project = sys.argv[1], os.path.abspath(sys.argv[2])
    target = os.path.join(project, 'target')
    aar_dir = os.path.join(target, 'aar')
    if mode == 'unpack':
        return unpack(target, aar_dir)
    norm_dir = os.path.join(target, 'aar-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'res.ap_')
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(project, 'src', 'main', 'res')
    assets = os.path.join(project, 'src', 'main', 'assets')

    libs = []
    for name in sorted(os.listdir(aar_dir)):
        res = os.path.join(aar_dir, name, 'res')
        lib_manifest = os.path.join(aar_dir, name, 'AndroidManifest.xml')
        if not os.path.isfile(lib_manifest):
            continue
        with open(lib_manifest, encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        libs.append((name, package, res if os.path.isdir(res) and os.listdir(res) else None))

    lib_res = [res for _, _, res in libs if res]
    macros = read_macros(lib_res)
    shutil.rmtree(norm_dir, ignore_errors=True)
    res_args = ['-S', app_res]
    for name, _, res in libs:
        if res:
            normalise(res, os.path.join(norm_dir, name), macros)
            res_args += ['-S', os.path.join(norm_dir, name)]

    packages = MODULE_PACKAGES + sorted({p for _, p, _ in libs})
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest, '-I', FRAMEWORK, *res_args, *(['-A', assets] if os.path.isdir(assets) else []),
                    '--extra-packages', ':'.join(packages), '-J', gen, '-F', apk], check=True)

    props = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w', encoding='utf-8') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_merged_assets={os.path.join(project, "src", "main", "assets")}\n'
                f'android_resource_apk={apk}\n'
                'android_custom_package=com.jalsalix.app\n')


if __name__ == '__main__':
    main()
