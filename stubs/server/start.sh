#!/usr/bin/env bash
# Starts the backend stand-in (BackendServer, see java/com/dratavo/stubserver) as a process for runs by
# hand: stubs/server/start.sh [port]  (default 8443, 0 = a free port). It prints its HTTPS port; point the
# app at it with prefs "server_url", key "api_url" = 127.0.0.1:<port>. Try: curl -k https://127.0.0.1:<port>/outbox
set -e
cd "$(dirname "$0")/../.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/stubserver.classpath
exec java -cp "target/test-classes:$(cat target/stubserver.classpath)" com.dratavo.stubserver.BackendServer "${1:-8443}"
