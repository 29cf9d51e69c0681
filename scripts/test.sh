#!/usr/bin/env bash
# Builds the program and runs its tests: starts the project's MariaDB instance first.
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/db.sh
mvn -B -q verify "$@"
