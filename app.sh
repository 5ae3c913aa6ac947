#!/usr/bin/env bash
# Runs the app against the stand-in server (stubs/server), which it starts first and stops after.
#   bash app.sh test     builds the app and runs all tests
#   bash app.sh start    starts the app under Robolectric and shows its main screen
# The server's proxy and truststore settings go to the app's JVM only (surefire's forked JVM).
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
java stubs/server/StandInServer.java 0 > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
until grep -q '^READY' "$log"; do
  kill -0 $server 2>/dev/null || { cat "$log"; exit 1; }
  sleep 0.2
done
read -r port truststore password < <(sed -n 's/^READY port=\([0-9]*\) truststore=\([^ ]*\) password=\(.*\)$/\1 \2 \3/p' "$log")
jvm="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$port -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=$port"
jvm="$jvm -Djavax.net.ssl.trustStore=$truststore -Djavax.net.ssl.trustStorePassword=$password"
case "${1:-test}" in
  test) mvn -B test "-Dtest.jvm.args=$jvm" ;;
  start) mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "-Dtest.jvm.args=$jvm" ;;
  *) echo "usage: bash app.sh test|start" >&2; exit 2 ;;
esac
