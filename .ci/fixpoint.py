#!/usr/bin/env python3
"""Moves every file under src/pending/java that compiles into src/main/java (git mv).

Compiles src/main/java, src/pending/java, stubs and the generated R together, drops the files with
errors, and repeats until what is left compiles (kotlinc first, then javac over the Java files with
the Kotlin classes); then moves the pending files that are left. Run `mvn generate-sources` first.
Round logs go to target/fixpoint/ (klogN.txt, jlogN.txt): `.ci/why.py` reads them.
Usage: python3 .ci/fixpoint.py [--dry-run]"""
import glob, os, re, shutil, subprocess, sys

base = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
os.chdir(base)
out = os.path.join(base, 'target', 'fixpoint')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
cp_file = os.path.join(out, 'cp.txt')
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-DincludeScope=compile',
                '-Dmdep.outputFile=' + cp_file], check=True)
for artifact in ['org.jetbrains.kotlin:kotlin-reflect:2.2.21', 'org.jetbrains.kotlin:kotlin-compiler-embeddable:2.2.21']:
    subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dartifact=' + artifact], check=True)
cp = open(cp_file).read().strip() + ':' + ':'.join(sorted(glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')))
repo = os.path.expanduser('~/.m2/repository/')
kc = ':'.join(sorted(glob.glob(repo + 'org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar') +
                     glob.glob(repo + 'org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar') +
                     glob.glob(repo + 'org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/*.jar') +
                     glob.glob(repo + 'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar') +
                     glob.glob(repo + 'org/jetbrains/kotlin/kotlin-reflect/2.2.21/*.jar') +
                     glob.glob(repo + 'org/jetbrains/annotations/13.0/*.jar') +
                     glob.glob(repo + 'org/jetbrains/intellij/deps/trove4j/*/*.jar') +
                     glob.glob(repo + 'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/*.jar')))
roots = ['src/main/java', 'src/pending/java', 'stubs', 'target/generated-sources/r']
cand = {os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith(('.kt', '.java'))}
ERR = re.compile(r'^((?:src|stubs|target)/[^:\s]+\.(?:kt|java)):\d+(?::\d+)?: error', re.M)

def run(cmd, lst, files):
    open(lst, 'w').write('\n'.join(sorted(files)))
    p = subprocess.run(cmd + ['@' + lst], capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr

n = 0
while True:
    n += 1
    shutil.rmtree(out + '/k', ignore_errors=True)
    rc, log = run(['java', '-Xmx10g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                   '-jvm-target', '17', '-nowarn', '-Xsuppress-version-warnings',
                   '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', out + '/k'], out + '/k.txt', cand)
    open('%s/klog%d.txt' % (out, n), 'w').write(log)
    bad = set(ERR.findall(log))
    print('round %d: kotlinc %s, %d files dropped' % (n, 'ok' if rc == 0 else 'failed', len(bad)), flush=True)
    if rc != 0:
        if not bad: sys.exit(log[-3000:])
        cand -= bad
        continue
    shutil.rmtree(out + '/j', ignore_errors=True)
    rc, log = run(['javac', '-J-Xmx8g', '--release', '17', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                   '-implicit:none', '-proc:none', '-cp', cp + ':' + out + '/k', '-d', out + '/j'], out + '/j.txt',
                  [f for f in cand if f.endswith('.java')])
    open('%s/jlog%d.txt' % (out, n), 'w').write(log)
    bad = set(ERR.findall(log))
    print('round %d: javac %s, %d files dropped' % (n, 'ok' if rc == 0 else 'failed', len(bad)), flush=True)
    if rc != 0:
        if not bad: sys.exit(log[-3000:])
        cand -= bad
        continue
    break
moves = sorted(f for f in cand if f.startswith('src/pending/java/'))
broken = sorted(f for f in {os.path.join(d, f) for r in roots[:1] + roots[2:3] for d, _, fs in os.walk(r) for f in fs
                            if f.endswith(('.kt', '.java'))} - cand)
print('%d pending files compile; built files that no longer compile: %s' % (len(moves), broken or 'none'))
if '--dry-run' in sys.argv: sys.exit(0)
tracked = set(subprocess.run(['git', 'ls-files', 'src/pending/java'], capture_output=True, text=True).stdout.split())
for f in moves:
    dst = 'src/main/java/' + f[len('src/pending/java/'):]
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if f in tracked:
        subprocess.run(['git', 'mv', f, dst], check=True)
    else:
        os.rename(f, dst)
