#!/usr/bin/env python3
"""Rewrites the exclude list in pom.xml (between EXCLUDES-BEGIN and EXCLUDES-END): starting from an
empty list, it compiles, leaves out every source file that javac reports an error in, and compiles
again, until the rest compiles. What is left in is everything that compiles with all it needs.
The classes left out for good (between the first LEFT-OUT-BEGIN and LEFT-OUT-END, kept by hand) are
copied to the profile "all" too.
Run from the project folder: python3 .ci/excludes.py"""
import os
import re
import subprocess
import sys

ROOTS = ["src/main/java/", "stubs/"]
POM = "pom.xml"
BUILD = "target/excludes"


def write(excludes):
    text = open(POM, encoding="utf-8").read()
    lines = "".join("            <exclude>%s</exclude>\n" % e for e in sorted(excludes))
    text = re.sub(r"(<!-- EXCLUDES-BEGIN -->).*?( *<!-- EXCLUDES-END -->)",
                  lambda m: m.group(1) + "\n" + lines + m.group(2), text, flags=re.S)
    left = re.findall(r"<exclude>(.*?)</exclude>", text.split("<!-- LEFT-OUT-BEGIN -->")[1].split("<!-- LEFT-OUT-END -->")[0])
    lines = "".join("                <exclude>%s</exclude>\n" % e for e in left)
    first, rest = text.split("<!-- LEFT-OUT-END -->", 1)
    rest = re.sub(r"(<!-- LEFT-OUT-BEGIN -->).*?( *<!-- LEFT-OUT-END -->)",
                  lambda m: m.group(1) + "\n" + lines + m.group(2), rest, count=1, flags=re.S)
    text = first + "<!-- LEFT-OUT-END -->" + rest
    open(POM, "w", encoding="utf-8").write(text)


def main():
    here = os.getcwd() + "/"
    excludes = set()
    for round_no in range(1, 100):
        write(excludes)
        run = subprocess.run(["mvn", "-q", "-o", "compile", "-Dbuild.dir=" + here + BUILD],
                             capture_output=True, text=True)
        out = run.stdout + run.stderr
        bad = set()
        for path in re.findall(r"ERROR\S* (/\S+?\.java):\[", out):
            rel = path[len(here):] if path.startswith(here) else path
            for root in ROOTS:
                if rel.startswith(root):
                    bad.add(rel[len(root):])
        print("round %d: %d files with errors, %d excluded" % (round_no, len(bad), len(excludes)), flush=True)
        if run.returncode == 0:
            return 0
        if not bad:
            sys.stdout.write(out[-4000:])
            return 1
        excludes |= bad
    return 1


if __name__ == "__main__":
    sys.exit(main())
