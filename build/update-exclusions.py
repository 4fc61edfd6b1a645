#!/usr/bin/env python3
"""Keeps build/excluded.txt in step with the tree. Iterate: clean-compile, move every file with an error into build/excluded.txt, until the build compiles.
usage: python3 build/update-exclusions.py [--fresh]   (--fresh: start from the permanent lines only, i.e. lines whose reason
does not start with 'auto:')"""
import re, subprocess, sys, os
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EX=f'{ROOT}/build/excluded.txt'
PREFIX=f'{ROOT}/target/src-main/'
def read():
    head=[];perm={};auto={}
    for l in open(EX):
        if l.startswith('#') or not l.strip(): head.append(l.rstrip('\n')); continue
        p,_,r=l.partition('#'); p=p.strip(); r=r.strip()
        (auto if r.startswith('auto:') else perm)[p]=r
    return head,perm,auto
def write(head,perm,auto):
    with open(EX,'w') as f:
        for h in head: f.write(h+'\n')
        for p in sorted(perm): f.write(f'{p}  # {perm[p]}\n')
        for p in sorted(auto): f.write(f'{p}  # {auto[p]}\n')
head,perm,auto=read()
if '--fresh' in sys.argv: auto={}
it=0
while True:
    it+=1
    write(head,perm,auto)
    r=subprocess.run(['mvn','-B','-o','clean','compile'],cwd=ROOT,capture_output=True,text=True)
    out=r.stdout+r.stderr
    open('/tmp/shrink-last.log','w').write(out)
    errs={}
    lines=out.splitlines()
    for i,l in enumerate(lines):
        m=re.search(r'While analysing (\S+\.kt):\d+:\d+: ()',l) or re.match(r'\[ERROR\] (\S+\.kt): \(\d+, \d+\) (.*)',l) or re.match(r'\[ERROR\] (\S+\.java):\[\d+,\d+\] (.*)',l)
        if m and m.group(1).startswith(PREFIX):
            f=m.group(1)[len(PREFIX):]; msg=m.group(2)
            if f.endswith('.java') and i+1<len(lines) and 'symbol:' in lines[i+1]: msg+=' '+lines[i+1].split('symbol:')[1].strip()
            errs.setdefault(f,msg)
    if r.returncode==0: print(f'iter {it}: compiles; excluded {len(perm)+len(auto)}'); break
    if not errs:
        print(out[-3000:]); sys.exit('build fails without file errors')
    for f,msg in errs.items():
        auto[f]='auto: '+msg[:150].replace('#','')
    print(f'iter {it}: {len(errs)} files with errors; excluded now {len(perm)+len(auto)}',flush=True)
write(head,perm,auto)
