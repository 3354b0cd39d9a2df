#!/usr/bin/env bash
# Usage: declare-ids.sh <res-dir>... [-o <out-res-dir>]
# For each res dir, finds every @id/x and @+id/x referenced in its XML files that is not declared in its
# values*/ as <item type="id" name="x"/>, and writes such declarations to values/aapt1-ids.xml
# (inside the res dir itself, or inside <out-res-dir> when -o is given — use that for sources you must not touch).
set -euo pipefail
OUTDIR=""
dirs=()
while [ $# -gt 0 ]; do
  case $1 in -o) OUTDIR=$2; shift 2;; *) dirs+=("$1"); shift;; esac
done
for r in "${dirs[@]}"; do
  [ -d "$r" ] || continue
  refs=$(grep -rhoE '@\+?id/[A-Za-z0-9_]+' --include='*.xml' "$r" | sed -E 's#@\+?id/##' | sort -u || true)
  defs=$(cat "$r"/values*/*.xml 2>/dev/null | grep -oE '<item[^>]*(type="id"[^>]*name="[^"]+"|name="[^"]+"[^>]*type="id")' | sed -E 's#.*name="([^"]+)".*#\1#' | sort -u || true)
  missing=$(comm -23 <(printf '%s\n' "$refs" | sed '/^$/d') <(printf '%s\n' "$defs" | sed '/^$/d'))
  [ -n "$missing" ] || continue
  out=${OUTDIR:-$r}/values; mkdir -p "$out"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for n in $missing; do echo "    <item type=\"id\" name=\"$n\"/>"; done
    echo '</resources>'; } > "$out/aapt1-ids.xml"
done
