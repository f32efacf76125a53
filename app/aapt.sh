#!/usr/bin/env bash
# Links src/main/res with the AARs' resources into one resource table (Debian's aapt, against
# Debian's framework-res.apk), writes R for the manifest's package, for every R package the code names
# and for every AAR package, and tells Robolectric where the table, manifest and assets are.
set -euo pipefail
shopt -s nullglob
root=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$root/aars/target/aar-res
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r" && mkdir -p "$work/res" "$target/generated-sources/r" "$root/src/main/assets"
packages=$(grep -v '^#' "$root/app/r-packages.txt" 2>/dev/null || true)
res_args=(-S "$root/src/main/res")
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$dir/R.txt" ] && packages="$packages $pkg"
  [ -d "$dir/res" ] || continue
  # The build's copy leaves out what Debian's API 29 framework can't link: folders for API 30 and up
  # and attributes newer than it (android:lStar).
  mkdir -p "$work/res/$name"
  for sub in "$dir"/res/*/; do
    case "$(basename "$sub")" in *-v3[0-9]*|*-v[4-9][0-9]*) continue ;; esac
    cp -r "$sub" "$work/res/$name/"
  done
  grep -rlE 'lStar' "$work/res/$name" | xargs -r sed -i -E '/<item name="(android:)?lStar"/d; /<attr name="android:lStar"/d; s/ (android|app):lStar="[^"]*"//g' || true
  # aapt2 wrote these values; aapt1 wants <item type="id"> and no attribute twice in one styleable.
  for values in "$work/res/$name"/values*/*.xml; do
    [ -f "$values" ] || continue
    sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/' "$values"
    awk '/<declare-styleable/ {delete seen} /^ *<attr name="android:[^"]*" *\/> *$/ {if ($0 in seen) next; seen[$0]=1} {print}' \
      "$values" > "$values.tmp" && mv "$values.tmp" "$values"
  done
  # and every id that the AAR's files name with @id/ is declared, whatever the order aapt reads them in.
  mkdir -p "$work/res/$name/values"
  { echo '<resources>'
    { grep -rhoE '@id/[A-Za-z0-9_]+' "$work/res/$name" || true; } | sort -u | sed -E 's|@id/(.*)|<item type="id" name="\1"/>|'
    echo '</resources>'; } > "$work/res/$name/values/build_ids.xml"
  res_args+=(-S "$work/res/$name")
done
extra=$(echo $packages | tr ' ' '\n' | sort -u | grep -vx 'com.transsion.healthlife' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" -A "$root/src/main/assets" \
  -J "$target/generated-sources/r" -F "$work/resources.ap_" --extra-packages "$extra" "${res_args[@]}"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$work/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.transsion.healthlife
PROPS
