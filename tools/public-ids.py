#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins, for every resource that src/main/res defines, the id that
the first commit's R$type.java files give it (the packages whose R the build generates; see README), so
that the generated R keeps those numbers. Run it after adding resources: python3 tools/public-ids.py"""
import glob, os, re, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, res = os.path.join(root, 'src/main/java'), os.path.join(root, 'src/main/res')
PKGS = ['com/ralbenex/shirtdesign', 'com/sydero/fashionDesign', 'com/sydero/outfitdiary', 'com/belroro/ads']
ids = {}   # (type, R name) -> id
for p in PKGS:
    for f in sorted(glob.glob(os.path.join(src, p, 'R$*.java'))):
        t = re.search(r'R\$(\w+)\.java', f).group(1)
        if t == 'styleable': continue
        for n, v in re.findall(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(f, encoding='utf-8').read()):
            ids.setdefault((t, n), int(v, 0))
defined = set()   # (type, resource name)
values_ids = set()   # ids declared in values files
layout_ids = set()   # ids that only layouts create (@+id): aapt v1 wants them declared in values to pin them
for f in glob.glob(os.path.join(res, '*/*')):
    d, name = os.path.basename(os.path.dirname(f)), os.path.basename(f)
    t = d.split('-')[0]
    if t == 'values':
        if name == 'public.xml': continue
        x = open(f, encoding='utf-8').read()
        for tag, n in re.findall(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|declare-styleable)\s[^>]*?name="([^"]+)"', x):
            tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            if tag != 'declare-styleable': defined.add((tag, n))
        for n in re.findall(r'<item\s[^>]*?type="id"[^>]*?name="([^"]+)"|<item\s[^>]*?name="([^"]+)"[^>]*?type="id"', x):
            defined.add(('id', n[0] or n[1])); values_ids.add(('id', n[0] or n[1]))
        for n in re.findall(r'<declare-styleable[^>]*>(.*?)</declare-styleable>', x, re.S):
            for a in re.findall(r'<attr\s[^>]*?name="([^":]+)"[^>]*?format=', n): defined.add(('attr', a))
    else:
        defined.add((t, name.split('.')[0]))
        if t == 'layout' or t == 'menu':
            for n in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()): defined.add(('id', n)); layout_ids.add(n)
out, used = [], set()
for t, n in sorted(defined):
    v = ids.get((t, n.replace('.', '_')))
    if v is None or v in used: continue
    used.add(v)
    if t == 'id' and n in layout_ids and not any(('id', n) == d for d in values_ids): out.append(f'  <item type="id" name="{n}"/>')
    out.append(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>')
open(os.path.join(res, 'values/public.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public-ids.py: the ids of the first commit\'s R$ classes. -->\n<resources>\n' + '\n'.join(out) + '\n</resources>\n')
print(f'{len(out)} ids pinned')
