#!/usr/bin/env python3
"""Why is a file still pending? Walks the last run of .ci/fixpoint.py (target/fixpoint/klogN.txt,
jlogN.txt): a file dropped in a late round fell because of names whose files fell earlier. Prints the
chain down to the root files (those with errors of their own in round 1), with their first errors.
Usage: python3 .ci/why.py src/pending/java/path/File.kt [depth]"""
import os, re, sys, collections
base = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
target = sys.argv[1].replace(base + '/', '')
maxdepth = int(sys.argv[2]) if len(sys.argv) > 2 else 6
rounds = []  # list of (kind, {file: [errors]})
def load(kind, i):
    p = os.path.join(base, 'target/fixpoint/%slog%d.txt' % (kind, i))
    if not os.path.exists(p): return None
    errs = collections.defaultdict(list)
    for line in open(p, errors='replace'):
        m = re.match(r'^((?:/work/main/)?(?:src|stubs|target)/[^:\s]+\.(?:kt|java)):(\d+)(?::\d+)?: error:? (.*)', line)
        if m: errs[m.group(1).replace(base + '/', '')].append(m.group(3).strip())
    return errs
i = 1
while True:
    k = load('k', i); j = load('j', i)
    if k is None and j is None: break
    if k: rounds.append(('kotlinc', i, k))
    if j: rounds.append(('javac', i, j))
    i += 1
where = {}
for n, (kind, it, errs) in enumerate(rounds):
    for f, e in errs.items():
        if f not in where: where[f] = (n, kind, it, e)
byname = collections.defaultdict(list)
for f in where:
    byname[os.path.splitext(os.path.basename(f))[0].split('.')[0]].append(f)
def pkg(f):
    return '.'.join(re.sub(r'^(src/(main|pending)/java|stubs)/', '', f).split('/')[:-1])
imports = {}
def candidates(f, nm):
    """The files that a name in f can mean: the one its imports name, else one in its own package, else any."""
    if f not in imports:
        try: imports[f] = re.findall(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?', open(os.path.join(base, f), errors='replace').read(), re.M)
        except OSError: imports[f] = []
    gs = byname.get(nm, [])
    named = [i for i, a in imports[f] if (a or i.split('.')[-1]) == nm]
    if named: return [g for g in gs if pkg(g) + '.' + os.path.splitext(os.path.basename(g))[0].split('.')[0] in named] or gs
    same = [g for g in gs if pkg(g) == pkg(f)]
    return same or gs
seen = set()
def names(errs):
    out = []
    for e in errs:
        for m in re.findall(r"unresolved reference '([A-Za-z0-9_]+)'|cannot find symbol.*?(?:class|variable) ([A-Za-z0-9_]+)", e):
            out.extend(x for x in m if x)
    return out
def walk(f, depth):
    if f in seen or depth > maxdepth: return
    seen.add(f)
    if f not in where:
        print('  ' * depth + f + ': not dropped in the last run (compiles, or new since)'); return
    n, kind, it, errs = where[f]
    blockers = []
    for nm in dict.fromkeys(names(errs)):
        for g in candidates(f, nm):
            if g != f and where[g][0] < n: blockers.append(g)
    if not blockers or n == 0:
        print('  ' * depth + '%s  [ROOT: %s round %d] %s' % (f, kind, it, ' | '.join(errs[:3])[:300]))
    else:
        print('  ' * depth + '%s  [%s round %d, waits on %d files]' % (f, kind, it, len(blockers)))
        for g in dict.fromkeys(blockers): walk(g, depth + 1)
walk(target, 0)
