#!/usr/bin/env bash
# Lays out target/in-build: the sources of src/main/java (hard links) less the files that
# out-of-build.txt names (one path under src/main/java a line; '#' starts a comment).
# A file X.2.java in the build is laid out as X.java: it is the other class of that name.
# pom.xml compiles target/in-build, so kotlinc and javac see the same set.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/in-build
rm -rf "$out"; mkdir -p "$out"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > target/all-sources.txt
sed 's/#.*//; s/[[:space:]]*$//; /^$/d' out-of-build.txt | sort -u > target/out-of-build.sorted
comm -23 target/all-sources.txt target/out-of-build.sorted > target/in-build.txt
(cd src/main/java && xargs -r cp -l --parents -t "../../../$out") < target/in-build.txt
find "$out" -name '*.2.java' | while read -r f; do
  [ -e "${f%.2.java}.java" ] && { echo "in-build.sh: $f and ${f%.2.java}.java are both in the build" >&2; exit 1; }
  mv "$f" "${f%.2.java}.java"
done
echo "in-build.sh: $(wc -l < target/in-build.txt) files in the build, $(wc -l < target/out-of-build.sorted) out"
