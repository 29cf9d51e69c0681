#!/usr/bin/env bash
# Builds the program and runs its tests: starts the project's MariaDB instance and the WeChat Work /
# holiday API stand-in first.
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/db.sh
. scripts/stubs.sh
mvn -B -q verify "$@"
