#!/usr/bin/env python3
"""Fixpoint: compile app; every first-commit file with a compile error goes to staging/out.txt; repeat.
   With --try F1 F2 ...: first take those files OUT of out.txt (bring them in), then run the fixpoint.
   With --try-prefix P1 P2 ...: the same for every listed file whose path starts with one of the prefixes.
   With --probe F1 ...: compile once with those files in and print the errors; out.txt is left as it was.
   With --all: try every file of out.txt (slow: about ten minutes).
   Run from the repo root. Prints what changed."""
import re, subprocess, sys, time, os, shutil
root = os.getcwd()
out_path = os.path.join(root, 'staging/out.txt')
def load():
    return [l.strip() for l in open(out_path) if l.strip()]
def save(xs):
    open(out_path, 'w').write(''.join(x + '\n' for x in sorted(set(xs))))
args = sys.argv[1:]
# second copies of classes the build makes (README): never tried
keep = re.compile(r'^com/transsion/baselib/R\$|^com/transsion/module/sport/R\.java$')
out = set(load())
start_out0 = set(out)
if args and args[0] == '--try':
    for f in args[1:]:
        if not keep.search(f):
            out.discard(f)
    save(out)
elif args and args[0] == '--try-prefix':
    out = {f for f in out if keep.search(f) or not any(f.startswith(p) for p in args[1:])}
    save(out)
elif args and args[0] == '--probe':
    # compile once with these files in, print their errors, leave out.txt as it was
    save(out - set(args[1:]))
    shutil.rmtree(os.path.join(root, 'app/target/classes'), ignore_errors=True)
    p = subprocess.run(['mvn', '-B', '-o', '-q', '-pl', 'app', '-am', 'compile'], capture_output=True, text=True, cwd=root,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('BRING_IN_OPTS', '-Xmx4g -Xss8m')))
    save(out)
    log = p.stdout + p.stderr
    open(os.path.join(root, 'app/target/bring_in_last.log'), 'w').write(log)
    print('\n'.join(l for l in log.split('\n') if 'staged-src/' in l and ('e: ' in l or '[ERROR]' in l)))
    sys.exit(0)
elif args and args[0] == '--all':
    out = {f for f in out if keep.search(f)}
    save(out)
start_out = start_out0
pat_kt = re.compile(r'file://[^ ]*/staged-src/([^ :]+\.(?:kt|java)):\d+')
pat_java = re.compile(r'\[ERROR\] [^ ]*/staged-src/([^ :]+\.java):\[\d+')
srcroot = os.path.join(root, 'src/main/java')
first = subprocess.run('git rev-list --max-parents=0 HEAD', shell=True, capture_output=True, text=True, cwd=root).stdout.split()[-1]
first_files = {l[len('src/main/java/'):] for l in subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'],
               capture_output=True, text=True, cwd=root).stdout.split('\n') if l}
it = 0
while True:
    it += 1
    t = time.time()
    # class files of files taken out in an earlier round must not stay on the class path
    shutil.rmtree(os.path.join(root, 'app/target/classes'), ignore_errors=True)
    p = subprocess.run(['mvn', '-B', '-o', '-q', '-pl', 'app', '-am', 'compile'], capture_output=True, text=True, cwd=root,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('BRING_IN_OPTS', '-Xmx4g -Xss8m')))
    log = p.stdout + p.stderr
    open(os.path.join(root, 'app/target/bring_in_last.log'), 'w').write(log)
    if p.returncode == 0:
        print(f'iter {it}: compiled ({time.time()-t:.0f}s)'); break
    bad = set(pat_kt.findall(log)) | set(pat_java.findall(log))
    bad = {b for b in bad if os.path.exists(os.path.join(srcroot, b))}
    added_bad = sorted(b for b in bad if b not in first_files)
    if added_bad:
        print('  added files that wait for files still out:', ' '.join(added_bad))
    stub_bad = set(pat_kt.findall(log)) | set(pat_java.findall(log))
    stub_bad -= bad
    if not bad:
        print('build fails in files that are not first-commit files (stubs/ or added): see app/target/bring_in_last.log', sorted(stub_bad)[:20]); sys.exit(1)
    out |= bad
    save(out)
    print(f'iter {it}: {len(bad)} files out ({time.time()-t:.0f}s)', flush=True)
# ServiceLoader registrations: staging/services/ lists every implementation; the build's copy names only those in
def write_services():
    src, dst = os.path.join(root, 'staging/services'), os.path.join(root, 'src/main/resources/META-INF/services')
    if not os.path.isdir(src):
        return
    shutil.rmtree(dst, ignore_errors=True); os.makedirs(dst)
    cur = set(load())
    for spi in sorted(os.listdir(src)):
        keep_lines = []
        for line in open(os.path.join(src, spi)).read().split('\n'):
            base = line.strip().split('$')[0].replace('.', '/')
            # a stand-in in stubs/ (never on the out list) is kept too
            if line.strip() and any(os.path.exists(os.path.join(d, base + e)) and base + e not in cur
                                    for d in (srcroot, os.path.join(root, 'stubs')) for e in ('.kt', '.java')):
                keep_lines.append(line.strip())
        if keep_lines:
            open(os.path.join(dst, spi), 'w').write('\n'.join(keep_lines) + '\n')
write_services()
added = sorted(start_out - out); removed = sorted(out - start_out)
print('brought in:', len(added)); print('\n'.join('  + ' + a for a in added[:200]))
print('taken out:', len(removed)); print('\n'.join('  - ' + r for r in removed[:200]))
