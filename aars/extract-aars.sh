#!/usr/bin/env bash
# Unpacks target/aar/*.aar: classes.jar (and libs/*.jar) into target/classes, so this module's jar holds them;
# res/, R.txt and the manifest into target/aar-res/<name>/ for the app module's aapt step.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" && mkdir -p "$target/aar-res" "$target/classes"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-res/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  rm -rf "$dir"/classes.jar "$dir"/libs "$dir"/jni
done
