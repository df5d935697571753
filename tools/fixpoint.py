#!/usr/bin/env python3
"""Finds which sources compile: kotlinc then javac over src/main/java (+ stubs/), dropping every
file that has an error, until nothing changes. Writes WORK/in.txt, WORK/out.txt and WORK/errors.json
(file -> its first errors); with --write, rewrites out-of-build.txt from the result.
Needs a prior `mvn -B compile` (or generate-sources) for target/classes (AAR classes) and R.
Usage: tools/fixpoint.py [--work DIR] [--write] [--keep-out]  (--keep-out: start from the current list)
       tools/fixpoint.py [--work DIR] --check FILE.java ...  (javac over those files and what they use; Kotlin classes from DIR's last run)
"""
import json, os, re, subprocess, sys
M = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = M + '/src/main/java/'
args = sys.argv[1:]
WORK = args[args.index('--work') + 1] if '--work' in args else M + '/target/fixpoint'
os.makedirs(WORK, exist_ok=True)
R = os.environ.get('RDIR', M + '/target/generated-sources/r')
repo = os.path.expanduser('~/.m2/repository/')
def jar(g, a, v): return repo + g.replace('.', '/') + '/' + a + '/' + v + '/' + a + '-' + v + '.jar'
KC = ':'.join([jar('org.jetbrains.kotlin', 'kotlin-compiler', '2.1.21'), jar('org.jetbrains.kotlin', 'kotlin-stdlib', '2.1.21'),
               jar('org.jetbrains.kotlin', 'kotlin-script-runtime', '2.1.21'), jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'),
               jar('org.jetbrains', 'annotations', '13.0'), jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
               jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0')])
cpfile = M + '/target/fixpoint-cp.txt'
if not os.path.exists(cpfile):  # javac's class path in the build: the jars of scope compile and provided
    subprocess.run(['mvn', '-B', '-q', 'dependency:list', '-DoutputAbsoluteArtifactFilename=true', '-DoutputFile=' + cpfile + '.list'], cwd=M, check=True)
    jars = re.findall(r':(?:compile|provided):(/\S+\.jar)', open(cpfile + '.list').read())
    open(cpfile, 'w').write(':'.join(jars))
deps = M + '/target/fixpoint-deps'  # AAR classes only (target/classes also holds the app's own)
if not os.path.isdir(deps):
    subprocess.run('mkdir -p %s && cd %s && for j in %s/target/aar/*/classes.jar %s/target/aar/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x "META-INF/*"; done; true' % (deps, deps, M, M), shell=True, check=True)
CP = ':'.join([deps] + [p for p in open(cpfile).read().strip().split(':') if not p.endswith('.aar')])
def walk(root, exts): return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(exts)) if os.path.isdir(root) else []
allsrc = [p[len(SRC):] for p in walk(SRC, ('.java', '.kt'))]
listed = {l.split('#')[0].strip() for l in open(M + '/out-of-build.txt') if l.split('#')[0].strip()}
S = set(allsrc) - (listed if '--keep-out' in args else set())
# X.2.java stands for X.java: the files of the list's first group (the copies not built) stay out;
# of a pair not named there, X.java is tried
kept_out, grp = set(), 0
for l in open(M + '/out-of-build.txt'):
    if l.startswith('# =='): grp += 1
    elif grp == 1 and l.split('#')[0].strip(): kept_out.add(l.split('#')[0].strip())
S -= kept_out
for f in sorted(S):
    if f.endswith('.2.java') and f[:-7] + '.java' in S: S.discard(f)
rfiles = walk(R, '.java'); stubs = walk(M + '/stubs', ('.java', '.kt'))
if '--check' in args:  # quick look: javac over the given Java files, pulling what they use from the sources
    files = [os.path.abspath(f) for f in args[args.index('--check') + 1:]]
    subprocess.run(['rm', '-rf', WORK + '/check']); os.makedirs(WORK + '/check')
    r = subprocess.run(['javac', '-J-Xmx1g', '-d', WORK + '/check', '-cp', CP + ':' + WORK + '/kout', '-sourcepath', ':'.join([SRC, M + '/stubs', R]),
                        '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '--release', '17'] + files, capture_output=True, text=True)
    print(r.stdout + r.stderr); sys.exit(r.returncode)
errors = {}
def lay_out():  # X.2.java must be compiled under the name X.java
    lay = WORK + '/src'; subprocess.run(['rm', '-rf', lay]); paths = []
    for f in sorted(S):
        dst = lay + '/' + (f[:-7] + '.java' if f.endswith('.2.java') else f)
        os.makedirs(os.path.dirname(dst), exist_ok=True); os.link(SRC + f, dst); paths.append(dst)
    return lay + '/', paths
def record(text, pat, lay):
    bad = set()
    for m in re.finditer(pat, text, re.M):
        p = os.path.abspath(m.group(1))  # kotlinc names files under the working directory relatively
        if not p.startswith(lay): 
            if p.startswith(R): continue
            sys.exit('error outside the sources: ' + m.group(0))
        rel = p[len(lay):]
        if rel not in S and rel.endswith('.java') and rel[:-5] + '.2.java' in S: rel = rel[:-5] + '.2.java'
        bad.add(rel); errors.setdefault(rel, [])
        if len(errors[rel]) < 6: errors[rel].append((rel + m.group(0)[len(m.group(1)):])[:400])
    return bad
rnd = 0
while True:
    rnd += 1
    lay, paths = lay_out()
    kts = [p for p in paths if p.endswith('.kt')] + [p for p in stubs if p.endswith('.kt')]
    javas = [p for p in paths if p.endswith('.java')] + [p for p in stubs if p.endswith('.java')] + rfiles
    subprocess.run(['rm', '-rf', WORK + '/kout', WORK + '/jout']); os.makedirs(WORK + '/jout')
    if kts:
        open(WORK + '/kargs', 'w').write('\n'.join(['-d', WORK + '/kout', '-classpath', CP, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                                                     '-Xnullability-annotations=@android.annotation:warn', '-nowarn'] + kts + javas))
        r = subprocess.run(['java', '-Xmx3g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + WORK + '/kargs'], capture_output=True, text=True)
        t = r.stdout + r.stderr; open(WORK + '/kotlinc.log', 'w').write(t)
        bad = record(t, r'^([^\s:]+\.(?:kt|java)):\d+:\d+: error: .*$', lay)
        if r.returncode and not bad: sys.exit('kotlinc failed:\n' + t[-3000:])
        print('round %d: kotlinc drops %d' % (rnd, len(bad)), flush=True)
        if bad: S.difference_update(bad); continue
    open(WORK + '/jargs', 'w').write('\n'.join(['-d', WORK + '/jout', '-cp', CP + ':' + WORK + '/kout', '-nowarn', '-Xmaxerrs', '100000',
                                                 '-proc:none', '-encoding', 'UTF-8', '--release', '17'] + javas))
    r = subprocess.run(['javac', '-J-Xmx2g', '@' + WORK + '/jargs'], capture_output=True, text=True)
    t = r.stdout + r.stderr; open(WORK + '/javac.log', 'w').write(t)
    bad = record(t, r'^(/[^:]+\.java):\d+: error: .*(?:\n(?!/).*){0,4}', lay)
    if r.returncode and not bad: sys.exit('javac failed:\n' + t[-3000:])
    print('round %d: javac drops %d' % (rnd, len(bad)), flush=True)
    if not bad: break
    S.difference_update(bad)
out = [f for f in allsrc if f not in S]
open(WORK + '/in.txt', 'w').write('\n'.join(sorted(S)) + '\n'); open(WORK + '/out.txt', 'w').write('\n'.join(out) + '\n')
json.dump(errors, open(WORK + '/errors.json', 'w'), indent=1, ensure_ascii=False)
print('in %d, out %d (%s)' % (len(S), len(out), WORK))
if '--write' in args:  # out-of-build.txt: groups as they were, new files under the last group
    def reason(f):
        names = []
        for e in errors.get(f, []):
            m = re.search(r"symbol:\s+\w+\s+([\w$]+)|unresolved reference '([\w$]+)'|package ([\w.]+) does not exist", e)
            n = m and (m.group(1) or m.group(2) or m.group(3))
            if n and n not in names: names.append(n)
        if names: return 'needs ' + ', '.join(names[:4]) + (' …' if len(names) > 4 else '')
        if f in kept_out: return dup_why.get(f, 'the other class of this name is built')
        if f in errors: return re.sub(r'^[^:]+:\d+:(?:\d+:)? error: ', '', errors[f][0].split('\n')[0])[:100]
        return 'uses a file that is out'
    dup_why = {l.split('#')[0].strip(): l.split('#', 1)[1].strip() for l in open(M + '/out-of-build.txt')
               if not l.startswith('#') and '#' in l and l.split('#')[0].strip() in kept_out}
    head, groups, cur = [], [], None
    for line in open(M + '/out-of-build.txt').read().split('\n'):
        if line.startswith('# =='): cur = [re.sub(r' \(\d+\)$', '', line), []]; groups.append(cur)
        elif cur is None: head.append(line)
        elif line.split('#')[0].strip(): cur[1].append(line.split('#')[0].strip())
    placed = {f for _, fs in groups for f in fs}
    groups[-1][1].extend(f for f in out if f not in placed)
    s = '\n'.join(head).rstrip('\n') + '\n'
    for h, fs in groups:
        fs = [f for f in fs if f in out]
        s += '\n%s (%d)\n' % (h, len(fs)) + ''.join('%s  # %s\n' % (f, reason(f)) for f in fs)
    open(M + '/out-of-build.txt', 'w').write(s)
