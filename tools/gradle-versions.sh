#!/usr/bin/env bash
# Maven picks the *nearest* version of a transitive dependency; Gradle (which Android libraries
# are built and tested with) picks the *highest*. This prints a <dependencyManagement> block that
# pins every artifact whose nearest version is lower than the highest one requested anywhere in
# the tree. Paste it into pom.xml and re-run until it prints nothing.
# Usage: tools/gradle-versions.sh   (run in the project directory)
set -euo pipefail
tree=$(mktemp)
mvn -q -B dependency:tree -Dverbose -DoutputFile="$tree" >/dev/null
# lines look like: "|  +- (g:a:type:version:scope - omitted for conflict with 1.1.0)" or "+- g:a:type:version:scope"
grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(jar|aar|pom)(:[A-Za-z0-9_.-]+)?:[0-9][^: ]*:[a-z]+( - omitted for conflict with [^)]+)?' "$tree" |
awk '
  { split($1, p, ":"); n = length(p); ga = p[1] ":" p[2]; type[ga] = p[3]; v = p[n-1];
    all[ga] = all[ga] " " v
    if ($0 ~ /omitted for conflict with/) { w = $NF; chosen[ga] = w; all[ga] = all[ga] " " w }
    else if (!(ga in chosen)) chosen[ga] = v }
  END { for (ga in all) print ga, type[ga], chosen[ga], all[ga] }' |
while read -r ga type chosen rest; do
  max=$(printf '%s\n' $rest | sort -V | tail -1)
  if [ "$max" != "$chosen" ]; then
    g=${ga%%:*}; a=${ga#*:}
    t=""; [ "$type" != jar ] && t="<type>$type</type>"
    echo "      <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$max</version>$t</dependency> <!-- was $chosen -->"
  fi
done | sort
rm -f "$tree"
