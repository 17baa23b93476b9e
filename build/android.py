#!/usr/bin/env python3
"""The Android steps of the Maven build that Gradle's plugin would do, with Debian's aapt.

  android.py libs DEPS TARGET   unpack every AAR of DEPS to TARGET/aar/<name> and every class of them
                                and of the jars in DEPS to TARGET/classes
  android.py app MODULE AARS [SKIN...]
                                for the app module MODULE (res/<module>/, src/main/AndroidManifest.xml,
                                src/main/assets): the merged manifest, R classes, ViewBinding classes,
                                the resource APK and Robolectric's test_config.properties, under MODULE/target;
                                each SKIN res dir (the night skin's names end in _night) goes into the app's resources
"""
import glob, os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.pellavia.www.company.wanan'
# res/<module>/ of the app module -> the package of its R and *.databinding classes
MODULES = {'app': APP, 'comm': 'com.pellavia.comm', 'news': APP + '.news', 'media': APP + '.media',
           'mine': APP + '.mine', 'volunteer': APP + '.volunteer'}
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def unpack_classes(jar, classes, services):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.endswith('module-info.class') or name.startswith('META-INF/versions/') \
                    or re.match(r'META-INF/[^/]*\.(SF|RSA|DSA|MF)$', name):
                continue
            if name.startswith('META-INF/services/'):
                services.setdefault(name, []).append(z.read(name).decode())
                continue
            z.extract(name, classes)


def fix_values(res):
    """Rewrites the forms of library values that aapt v1 rejects."""
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
        fixed = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), fixed)
        fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_attrs, fixed, flags=re.S)
        if fixed != text:
            write(path, fixed)


def dedupe_attrs(styleable):
    seen = set()

    def once(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'<attr\b[^>]*name="([^"]*)"[^>]*/>', once, styleable.group(0))


def libs(deps, target):
    classes, services = os.path.join(target, 'classes'), {}
    for f in sorted(f for f in os.listdir(deps) if f.endswith(('.aar', '.jar'))):
        path = os.path.join(deps, f)
        jars = [path]
        if f.endswith('.aar'):
            aar = os.path.join(target, 'aar', f[:-4])
            with zipfile.ZipFile(path) as z:
                z.extractall(aar)
            fix_values(os.path.join(aar, 'res'))
            jars = [j for j in [os.path.join(aar, 'classes.jar')] + glob.glob(aar + '/libs/*.jar')
                    if os.path.exists(j) and os.path.getsize(j) > 22]
        for jar in jars:
            unpack_classes(jar, classes, services)
    for name, parts in services.items():
        write(os.path.join(classes, name), '\n'.join(p.strip() for p in parts) + '\n')


def aar_package(aar):
    return ET.parse(os.path.join(aar, 'AndroidManifest.xml')).getroot().get('package')


def merge_manifest(main, aars, out):
    """The app's manifest with each library's permissions and application components."""
    root = ET.parse(main).getroot()
    app = root.find('application')
    names = {(e.tag, e.get(A + 'name')): e for e in app}
    perms = {e.get(A + 'name') for e in root.findall('uses-permission')}
    for aar in aars:
        package = aar_package(aar)
        text = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        lib = ET.fromstring(text.replace('${applicationId}', APP))
        for perm in lib.findall('uses-permission'):
            if perm.get(A + 'name') not in perms:
                perms.add(perm.get(A + 'name'))
                root.insert(0, perm)
        for e in lib.find('application') if lib.find('application') is not None else []:
            name = e.get(A + 'name', '')
            if name.startswith('.'):
                e.set(A + 'name', package + name)
            same = names.get((e.tag, e.get(A + 'name')))
            if same is None:
                names[(e.tag, e.get(A + 'name'))] = e
                app.append(e)
            else:  # one component declared by several libraries: one element with all their meta-data
                known = {c.get(A + 'name') for c in same}
                same.extend(c for c in e if c.get(A + 'name') not in known)
    root.set('package', APP)
    write(out, ET.tostring(root, encoding='unicode'))


def r_table(r_java):
    """{type: [(name, java type, value)]} from the R.java that aapt wrote."""
    text = re.sub(r'/\*.*?\*/|//[^\n]*|@\w+', '', open(r_java, encoding='utf-8').read(), flags=re.S)
    table = {}
    for kind, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', text, re.S):
        table[kind] = re.findall(r'static (?:final )?(int(?:\[\])?) (\w+)\s*=\s*([^;]*);', body)
    return table


def write_r(gen, package, table, keep=None):
    lines = ['package %s;' % package, 'public final class R {']
    for kind, fields in table.items():
        lines.append('  public static final class %s {' % kind)
        lines += ['    public static final %s %s = %s;' % (t, n, ' '.join(v.split()))
                  for t, n, v in fields if keep is None or (kind, n) in keep]
        lines.append('  }')
    write(os.path.join(gen, package.replace('.', '/'), 'R.java'), '\n'.join(lines + ['}', '']))


def camel(name, upper=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    text = ''.join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]


def view_class(tag):
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + tag
    return ('android.webkit.' if tag == 'WebView' else 'android.widget.') + tag


def binding(package, layout, path, bindings):
    """The ViewBinding class of one layout: a field for each view with an id, a nested binding per include."""
    root = ET.parse(path).getroot()
    cls, fields = camel(layout, True) + 'Binding', []
    for e in root.iter():
        ref = e.get(A + 'id', '')
        if not re.match(r'@\+?id/', ref) or e.tag == 'fragment':
            continue
        view_id = ref.split('/', 1)[1]
        if e.tag == 'include':
            inc = e.get('layout').split('/', 1)[1]
            fields.append((bindings[inc], camel(view_id), '%s.bind(find(rootView, R.id.%s))' % (bindings[inc], view_id)))
        else:
            t = view_class(e.tag)  # the root keeps no id of its own when an <include> names another
            fields.append((t, camel(view_id), '(%s) %s' % (t, 'rootView' if e is root else 'find(rootView, R.id.%s)' % view_id)))
    rt = view_class(root.tag)
    return '''package {p}.databinding;

import {p}.R;

/** Generated by build/android.py from {l}.xml. */
public final class {c} implements androidx.viewbinding.ViewBinding {{
  private final {rt} rootView;
{decl}
  private {c}({rt} rootView{params}) {{
    this.rootView = rootView;
{assign}
  }}

  @Override
  public {rt} getRoot() {{
    return rootView;
  }}

  public static {c} inflate(android.view.LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {c} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {{
    android.view.View root = inflater.inflate(R.layout.{l}, parent, false);
    if (attachToParent) {{
      parent.addView(root);
    }}
    return bind(root);
  }}

  public static {c} bind(android.view.View rootView) {{
    return new {c}(({rt}) rootView{args});
  }}

  private static android.view.View find(android.view.View rootView, int id) {{
    android.view.View view = rootView.findViewById(id);
    if (view == null) {{
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }}
    return view;
  }}
}}
'''.format(p=package, l=layout, c=cls, rt=rt,
           decl=''.join('  public final %s %s;\n' % (t, n) for t, n, _ in fields),
           params=''.join(', %s %s' % (t, n) for t, n, _ in fields),
           assign='\n'.join('    this.%s = %s;' % (n, n) for _, n, _ in fields),
           args=''.join(',\n        ' + x for _, _, x in fields))


def app(module, aars_target, *skins):
    target, res = os.path.join(module, 'target'), os.path.join(module, 'res')
    gen = os.path.join(target, 'generated-sources', 'android')
    aars = sorted(d for d in glob.glob(os.path.join(aars_target, 'aar', '*'))
                  if os.path.exists(os.path.join(d, 'AndroidManifest.xml')))
    manifest = os.path.join(target, 'AndroidManifest.xml')
    merge_manifest(os.path.join(module, 'src/main/AndroidManifest.xml'), aars, manifest)
    dirs = [os.path.join(res, m) for m in MODULES if os.path.isdir(os.path.join(res, m))] + list(skins)
    dirs += [os.path.join(a, 'res') for a in aars if os.path.isdir(os.path.join(a, 'res'))]
    packages = {aar_package(a): a for a in aars}
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-I', FRAMEWORK, '-J', os.path.join(target, 'aapt'), '-F', apk]
    assets = os.path.join(module, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in dirs:
        cmd += ['-S', d]
    os.makedirs(os.path.join(target, 'aapt'), exist_ok=True)
    subprocess.run(cmd, check=True)
    table = r_table(os.path.join(target, 'aapt', APP.replace('.', '/'), 'R.java'))
    for package in set(MODULES.values()):
        write_r(gen, package, table)
    for package, aar in packages.items():
        txt = os.path.join(aar, 'R.txt')
        if package not in MODULES.values() and os.path.exists(txt):
            keep = {tuple(line.split()[1:3]) for line in open(txt, encoding='utf-8') if line.strip()}
            write_r(gen, package, table, keep)
    # ViewBinding: one class per layout of each module, except the ones written in the sources
    bindings, layouts = {}, []
    for m, package in MODULES.items():
        for path in sorted(glob.glob(os.path.join(res, m, 'layout', '*.xml'))):
            layout = os.path.basename(path)[:-4]
            bindings[layout] = '%s.databinding.%sBinding' % (package, camel(layout, True))
            layouts.append((package, layout, path))
    for package, layout, path in layouts:
        rel = bindings[layout].replace('.', '/') + '.java'
        if not os.path.exists(os.path.join(module, 'src/main/java', rel)):
            write(os.path.join(gen, rel), binding(package, layout, path, bindings))
    write(os.path.join(target, 'test-classes/com/android/tools/test_config.properties'),
          'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
          % (os.path.abspath(apk), os.path.abspath(manifest), APP))


if __name__ == '__main__':
    {'libs': libs, 'app': app}[sys.argv[1]](*sys.argv[2:])
