#!/usr/bin/env bash
# "Start the app" under Robolectric: launches the manifest's launcher activity and prints the
# visible texts of every window; --screenshot FILE also renders a PNG (native graphics mode).
# It starts the stand-in API server (stubs/apistub) and points the app at it, answers permission
# requests (-Dapp.permissions=grant, the default, or deny) and follows the activities that start.
# Extra Maven/system properties pass through, e.g. -Dapp.activity=com.fenrelor.wzgame.client.home.HomeActivity -Dapp.idleMs=3000
set -euo pipefail
cd "$(dirname "$0")/.."
method=launch; extra=()
while [ $# -gt 0 ]; do
  case "$1" in
    --screenshot) method=screenshot; extra+=("-Dapp.screenshot=$(realpath -m "$2")"); shift 2 ;;
    *) extra+=("$1"); shift ;;
  esac
done
mvn -q -B test -Dtest="LaunchApp#$method" -Dsurefire.failIfNoSpecifiedTests=false "${extra[@]}" 2>&1 |
  grep -E '^(LAUNCH|INTENT|TAP|API|PERMISSIONS|WINDOW|SCREENSHOT|TOAST| |\[api stub\])|ERROR|FAIL|Exception|Caused by' || true
exit "${PIPESTATUS[0]}"
