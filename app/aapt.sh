#!/bin/bash
# Called by exec-maven-plugin in generate-sources, from the app module's basedir.
#   $1 = ${project.build.directory}   $2 = framework-res.apk (-I)   $3 = the app's src/main
# Expects the AARs copied by maven-dependency-plugin to $1/aars/<artifactId>.aar
# Writes $1/generated-sources/r/**/R.java, $1/resources.ap_ and the test_config.properties Robolectric reads
set -euo pipefail
target=$1
framework=$2
main=$3
aars=$target/aars

res_args=(-S "$main/res")          # app resources first = highest priority
pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  # a library needs its own R class if it declares any resource
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.milanix.shilixiaoyuanapp
EOT
