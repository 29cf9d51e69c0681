#!/usr/bin/env bash
# Starts the program on its own database: the project's MariaDB instance, the WeChat Work / holiday API
# stand-in, then the service on port 8080.
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/db.sh
mvn -B -q package -DskipTests
. scripts/stubs.sh
java -Duser.timezone=GMT+8 -jar target/zenrelix-office-1.0.0.jar "$@"
