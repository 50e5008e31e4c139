#!/usr/bin/env bash
# Stand-in for the app's server (which cannot be had): compiles and starts the stub server in the foreground.
# Usage: stubs/server/run.sh [port]   (default 8080; the app's Retrofit base is then http://127.0.0.1:<port>/health-api/)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
jar="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
[ -f "$jar" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9 >&2
out="$(mktemp -d "${TMPDIR:-/tmp}/stub-server.XXXXXX")"
javac -encoding UTF-8 -cp "$jar" -d "$out" $(find "$here/java" -name '*.java')
exec java -Dfile.encoding=UTF-8 -Dstub.seed="$here/seed.json" -cp "$out:$jar" stubs.server.StubServer "${1:-8080}"
